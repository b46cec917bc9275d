/*
 * One click listener serves many screens: the constructor stores a target object and an integer
 * code, and each click switches on that code to pick the action, casting the target to the type
 * that action needs. Some cases do their work inline, such as checking and starting a backup
 * restore, sending popular-word analytics, toggling a switch preference or clearing recents.
 * Others pass the view on to a static handler on the target's class. Since each case assumes its
 * own target type, a code paired with the wrong object throws ClassCastException at click time,
 * not at construction.
 */
package app.backup;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import ch.android.launcher.backup.NewBackupActivity;
import ch.android.launcher.backup.RestoreBackupActivity;
import ch.android.launcher.iconpack.EditIconActivity;
import ch.android.launcher.instructions.sidebar_intro.SidebarIntroActivity;
import ch.android.launcher.preferences.DrawerTabsFragment;
import ch.android.launcher.search.viewholders.SearchPopularWordViewHolder;
import ch.android.launcher.search.viewholders.SearchTrendingTopicViewHolder;
import ch.android.launcher.search.viewholders.SearchViewHolder;
import ch.android.launcher.settings.ui.CustomAboutActivity;
import ch.android.launcher.settings.ui.SettingsActivity;
import ch.android.launcher.settings.ui.SwitchSubPreference;
import ch.android.launcher.smartspace.NowPlayingProvider;

import com.android.launcher3.allapps.AllAppsGridAdapter;
import com.android.launcher3.allapps.FloatingHeaderView;
import com.android.launcher3.appprediction.AllAppsTipView;
import com.android.launcher3.databinding.LayoutAppSelectionWizardBinding;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.help.page.HelpActivity;
import com.android.launcher3.help.page.HelpDetailActivity;
import com.android.launcher3.popup.AppSelectionWizardDialog;
import com.android.launcher3.qsb.QsbContainerView;
import com.android.launcher3.qsb.QsbWidgetHostView;
import com.android.launcher3.touch.ItemClickHandler;
import com.android.launcher3.userevent.nano.LauncherLogProto;
import com.android.launcher3.util.PendingAnimation;
import com.android.launcher3.views.BottomUserEducationView;
import com.android.launcher3.views.FavoriteShortcutInfoView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;
import com.welrovan.android.fenlerix.presentation.clock.ui.AddLocation;
import com.welrovan.android.model.CustomAnalyticsEvent;
import com.welrovan.android.model.PopularWord;

import app.allapps.search.AppDrawerPopularWordViewHolder;
import app.allapps.search.PlainPopularWordViewHolder;
import app.analytics.SearchAnalytics;
import app.connectivity.CommonUtils;
import anim.AnimationTimings;
import picker.PickerFragment;
import app.sidebar.SidebarIntroCompleted;

import di.module.Intrinsics;

import events.EventHub;

import rules.ShortcutRules;

import recents.AnimationEndListener;
import recents.RecentsView;
import recents.ViewClickAction;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Its runtime type must match what the case for the type code casts it to; for code 23 it is a
     * String.
     */
    public final Object target;
    /**
     * Codes 0 to 28 select explicit cases; any other value, negative ones included, falls to the
     * default branch, which expects an AddLocation.
     */
    public final int type;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Every branch returns straight away, so exactly one action runs for each click.
     */
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                NewBackupActivity activity = (NewBackupActivity) obj;
                int newBackupMarker = NewBackupActivity.INIT_MARKER;
                // Fails fast if the captured activity is null.
                Intrinsics.checkParameter(activity, "this$0");
                activity.startBackup();
                return;
            case 1:
                RestoreBackupActivity restoreActivity = (RestoreBackupActivity) obj;
                int restoreMarker = RestoreBackupActivity.INIT_MARKER;
                Intrinsics.checkParameter(restoreActivity, "this$0");
                // Zero means the form is valid; any other value is the string resource to show
                // instead of starting the restore.
                int messageRes = 0;
                // The name check runs first, so an empty name reports its own message even when no
                // checkbox is ticked. Example: name "a" with all three boxes unticked sets the
                // second message; name "a" with only the wallpaper box ticked leaves zero and
                // starts the restore.
                if (!(((AppCompatEditText) restoreActivity.nameField.getValue()).getText() == null || Intrinsics.equal(String.valueOf(((AppCompatEditText) restoreActivity.nameField.getValue()).getText()), ""))) {
                    if (!((CheckBox) restoreActivity.dbCheckBox.getValue()).isChecked() && !((CheckBox) restoreActivity.prefsCheckBox.getValue()).isChecked() && !((CheckBox) restoreActivity.wallpaperCheckBox.getValue()).isChecked()) {
                        messageRes = 2132017386;
                    }
                } else {
                    messageRes = 2132017388;
                }
                if (messageRes == 0) {
                    // The activity is passed as both the owning activity and the Context the task
                    // uses after it finishes.
                    new RestoreTask(restoreActivity, restoreActivity).execute(new Void[0]);
                    return;
                } else {
                    // The message is shown on the view found by that id in the activity's layout;
                    // no restore task is created.
                    Snackbar.make(restoreActivity.findViewById(2131427681), messageRes, -1).show();
                    return;
                }
            case 2:
                PlainPopularWordViewHolder plainPopularWordViewHolder = (PlainPopularWordViewHolder) obj;
                int plainType = PlainPopularWordViewHolder.TYPE;
                Intrinsics.checkParameter(plainPopularWordViewHolder, "this$0");
                PopularWord popularWord = plainPopularWordViewHolder.word;
                // A holder with no bound word ignores the click entirely: no callback, no
                // analytics.
                if (popularWord != null) {
                    // The holder's callback gets the word before the analytics event is built, so
                    // the event code runs after it.
                    plainPopularWordViewHolder.clickListener.invoke(popularWord);
                    // The click position is the adapter position, and the strvalue3 label is
                    // one-based: adapter position 0 gives "position1".
                    CustomAnalyticsEvent event = CustomAnalyticsEvent.Event.newEvent("popular_search_click").addProperty("query", popularWord.getKeyword()).addProperty("search_m", "text").addProperty("click_pos", plainPopularWordViewHolder.getBindingAdapterPosition()).addProperty("search_int", "popular").addProperty("popular", Boolean.TRUE).addProperty("ray", popularWord.getTypeTag()).addProperty("search_src", plainPopularWordViewHolder.source).addProperty("ad_unit_id", plainPopularWordViewHolder.query).addProperty("strvalue", popularWord.getFromCache()).addProperty("strvalue3", "position" + (plainPopularWordViewHolder.getBindingAdapterPosition() + 1)).addProperty("strvalue", popularWord.getFromCache());
                    String source = plainPopularWordViewHolder.source;
                    // A null source becomes the empty string before it is mapped, so the mapper
                    // never receives null.
                    if (source == null) {
                        source = "";
                    }
                    CustomAnalyticsEvent eventWithSource = event.addProperty("eventsrc", CommonUtils.mapSearchSource(source));
                    // Throws if addProperty returned null, so the event sent below is never null.
                    Intrinsics.checkExpression(eventWithSource, "addProperty(...)");
                    SearchAnalytics.sendCustomEvent(eventWithSource);
                    return;
                }
                return;
            case 3:
                // Same steps as the plain popular-word case, but for the app drawer's holder type.
                AppDrawerPopularWordViewHolder appDrawerPopularWordViewHolder = (AppDrawerPopularWordViewHolder) obj;
                int drawerType = AppDrawerPopularWordViewHolder.TYPE;
                Intrinsics.checkParameter(appDrawerPopularWordViewHolder, "this$0");
                PopularWord drawerWord = appDrawerPopularWordViewHolder.word;
                // With no bound word, the click does nothing.
                if (drawerWord != null) {
                    appDrawerPopularWordViewHolder.clickListener.invoke(drawerWord);
                    CustomAnalyticsEvent drawerEvent = CustomAnalyticsEvent.Event.newEvent("popular_search_click").addProperty("query", drawerWord.getKeyword()).addProperty("search_m", "text").addProperty("click_pos", appDrawerPopularWordViewHolder.getBindingAdapterPosition()).addProperty("search_int", "popular").addProperty("popular", Boolean.TRUE).addProperty("ray", drawerWord.getTypeTag()).addProperty("search_src", appDrawerPopularWordViewHolder.source).addProperty("ad_unit_id", appDrawerPopularWordViewHolder.query).addProperty("strvalue", drawerWord.getFromCache()).addProperty("strvalue3", "position" + (appDrawerPopularWordViewHolder.getBindingAdapterPosition() + 1)).addProperty("strvalue", drawerWord.getFromCache());
                    String drawerSource = appDrawerPopularWordViewHolder.source;
                    if (drawerSource == null) {
                        drawerSource = "";
                    }
                    CustomAnalyticsEvent drawerEventWithSource = drawerEvent.addProperty("eventsrc", CommonUtils.mapSearchSource(drawerSource));
                    Intrinsics.checkExpression(drawerEventWithSource, "addProperty(...)");
                    SearchAnalytics.sendCustomEvent(drawerEventWithSource);
                    return;
                }
                return;
            case 4:
                EditIconActivity editIconActivity = (EditIconActivity) obj;
                int editIconMarker = EditIconActivity.INIT_MARKER;
                Intrinsics.checkParameter(editIconActivity, "this$0");
                // Passes null to applyIcon; what that selects is up to the activity.
                editIconActivity.applyIcon(null);
                return;
            case 5:
                SidebarIntroActivity sidebarIntroActivity = (SidebarIntroActivity) obj;
                int notchHeight = SidebarIntroActivity.notchHeight;
                Intrinsics.checkParameter(sidebarIntroActivity, "this$0");
                // The result code is set before finish(), so the caller receives it; the
                // completion event is published after the activity has started finishing.
                sidebarIntroActivity.setResult(3121);
                sidebarIntroActivity.finish();
                EventHub.getInstance().publish(SidebarIntroCompleted.EVENT);
                return;
            case 6:
                // From here on, many cases only forward the target and the clicked view to a
                // static handler on the target's class.
                DrawerTabsFragment.onViewClick((DrawerTabsFragment) obj, view);
                return;
            case 7:
                SearchPopularWordViewHolder.onPopularWordClicked((SearchPopularWordViewHolder) obj, view);
                return;
            case 8:
                SearchTrendingTopicViewHolder.onTopicClicked((SearchTrendingTopicViewHolder) obj, view);
                return;
            case 9:
                SearchViewHolder.onSuggestionClick((SearchViewHolder) obj, view);
                return;
            case 10:
                CustomAboutActivity customAboutActivity = (CustomAboutActivity) obj;
                ShortcutRules companion = CustomAboutActivity.Companion;
                Intrinsics.checkParameter(customAboutActivity, "this$0");
                customAboutActivity.onBackPressed();
                return;
            case 11:
                ImageView imageView = (ImageView) obj;
                // The target is the clicked image itself, and its Context is used both to build
                // the intent and to start it.
                Intrinsics.checkParameter(imageView, "$this_apply");
                Context context = imageView.getContext();
                // Opens the settings activity with PickerFragment's class name as the fragment
                // extra and a bundle holding a title string from resources.
                Intent intent = new Intent().setClass(imageView.getContext(), SettingsActivity.class).putExtra("fragment", PickerFragment.class.getName());
                Bundle bundle = new Bundle();
                bundle.putString("title", imageView.getContext().getString(2132017707));
                context.startActivity(intent.putExtra("fragmentArgs", bundle));
                return;
            case 12:
                SwitchSubPreference switchSubPreference = (SwitchSubPreference) obj;
                Intrinsics.checkParameter(switchSubPreference, "this$0");
                // handlingClick stays true through the whole toggle, including the listener call
                // and the persist, and is cleared only at the end.
                switchSubPreference.handlingClick = true;
                // The new state is applied before the change listener is asked, so the listener is
                // offered the new value.
                switchSubPreference.setChecked(!switchSubPreference.checkedState);
                // If the listener rejects the change, the state is flipped back and nothing is
                // persisted; if it accepts, the new state is written with persistBoolean.
                if (!switchSubPreference.callChangeListener(Boolean.valueOf(switchSubPreference.checkedState))) {
                    switchSubPreference.setChecked(!switchSubPreference.checkedState);
                } else {
                    switchSubPreference.persistBoolean(switchSubPreference.checkedState);
                }
                switchSubPreference.handlingClick = false;
                return;
            case 13:
                NowPlayingProvider.onViewClick((NowPlayingProvider) obj, view);
                return;
            case 14:
                AllAppsGridAdapter.onViewClick((AllAppsGridAdapter) obj, view);
                return;
            case 15:
                FloatingHeaderView.onViewClick((FloatingHeaderView) obj, view);
                return;
            case 16:
                AllAppsTipView.onViewClick((AllAppsTipView) obj, view);
                return;
            case 17:
                Folder.onViewClick((Folder) obj, view);
                return;
            case 18:
                HelpActivity.onBackClick((HelpActivity) obj, view);
                return;
            case 19:
                HelpDetailActivity.onBackClick((HelpDetailActivity) obj, view);
                return;
            case 20:
                AppSelectionWizardDialog.onSelectAppsLayoutClick((LayoutAppSelectionWizardBinding) obj, view);
                return;
            case 21:
                QsbContainerView.QsbFragment.onViewClick((QsbContainerView.QsbFragment) obj, view);
                return;
            case 22:
                QsbWidgetHostView.onViewClick((QsbWidgetHostView) obj, view);
                return;
            case 23:
                // This handler takes the view first and the String target second, the reverse of
                // the other forwarding cases.
                ItemClickHandler.onViewClick(view, (String) obj);
                return;
            case 24:
                BottomUserEducationView.onViewClick((BottomUserEducationView) obj, view);
                return;
            case 25:
                FavoriteShortcutInfoView.onCloseClick((FavoriteShortcutInfoView) obj, view);
                return;
            case 26:
                ((ViewClickAction) obj).onClick(view);
                return;
            case 27:
                RecentsView recentsView = (RecentsView) obj;
                AnimationTimings animationTimings = RecentsView.TIMINGS;
                // getClass() throws at once if the target is null, before any animation work
                // starts.
                recentsView.getClass();
                AnimatorSet animatorSet = new AnimatorSet();
                // The PendingAnimation wraps the same AnimatorSet that the loop fills, so the
                // child animations added below are part of what it plays.
                PendingAnimation pendingAnimation = new PendingAnimation(animatorSet);
                int taskViewCount = recentsView.getTaskViewCount();
                // Adds one child animation for each index below the task view count, each with the
                // constant 300L.
                for (int index = 0; index < taskViewCount; index++) {
                    RecentsView.addChildAnimation(recentsView.getChildAt(index), animatorSet, 300L);
                }
                // The pending animation is stored on the view before its end listener is added and
                // before it plays, so code reading clearAllAnimation sees it while it runs.
                recentsView.clearAllAnimation = pendingAnimation;
                pendingAnimation.addEndListener(new AnimationEndListener(recentsView, 3));
                RecentsView.playAnimation(pendingAnimation);
                // Logs a tap on the clear-all control after the animation has been started.
                recentsView.launcher.getUserEventDispatcher().logActionOnControl(LauncherLogProto.Action.Touch.TAP, LauncherLogProto.ControlType.CLEAR_ALL_BUTTON);
                return;
            case 28:
                MaterialDatePicker.c((MaterialDatePicker) obj, view);
                return;
            default:
                AddLocation addLocation = (AddLocation) obj;
                int addLocationMarker = AddLocation.INIT_MARKER;
                Intrinsics.checkParameter(addLocation, "this$0");
                // The result code is set before finish() so the caller receives it.
                addLocation.setResult(1001);
                addLocation.finish();
                return;
        }
    }
}
