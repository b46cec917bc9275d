/*
 * Runs the action behind one long-press popup entry, chosen by the type code it was built with.
 * The code selects the branch in onClick; the launcher and item are the ones the popup was opened
 * for. Removal, customise, help and reset branches first close every open floating view with
 * animation, then act on the launcher. Some branches also record analytics events, and two of
 * those fire only when the shortcut rules classify the item.
 */
package app.popup;

import android.view.View;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;
import com.android.launcher3.popup.SystemShortcut;
import com.google.android.apps.nexuslauncher.CustomBottomSheet;

import java.util.Map;

import app.label.LabelProvider;
import shortcuts.ShortcutRules;

public final class ShortcutClickListener implements View.OnClickListener {
    public final int type;
    public final Launcher launcher;
    public final ItemInfo itemInfo;

    public ShortcutClickListener(Launcher launcher, ItemInfo itemInfo, int type) {
        this.type = type;
        this.launcher = launcher;
        this.itemInfo = itemInfo;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ItemInfo itemInfo = this.itemInfo;
        Launcher launcher = this.launcher;
        switch (i) {
            // Removes the item. Unlike type 3, it always logs the remove event.
            case 0:
                di.module.Intrinsics.checkNotNullParameter(launcher, "$launcher");
                di.module.Intrinsics.checkNotNullParameter(itemInfo, "$itemInfo");
                AbstractFloatingView.closeAllOpenViews(launcher, true);
                // The page is read before removal so the reload returns to the page the user was
                // on, even if removing the item empties it.
                int currentPage = launcher.getWorkspace().getCurrentPage();
                launcher.removeItem(null, itemInfo, true);
                launcher.getModel().forceReload(currentPage);
                // Runs after the reload so a screen left empty by the removal is dropped.
                launcher.getWorkspace().stripEmptyScreens();
                launcher.pushAnalyticsEvent("Longpress_Menu_RemoveOption_Clicked", null, null);
                return;
            case 1:
                di.module.Intrinsics.checkNotNullParameter(itemInfo, "$itemInfo");
                // The launcher is not null-checked for this type, so a null launcher makes the
                // click do nothing, not throw.
                if (launcher != null) {
                    AbstractFloatingView.closeAllOpenViews(launcher, true);
                    CustomBottomSheet.show(launcher, itemInfo);
                    // the value of this read is not used
                    Map labels = LabelProvider.labels;
                    // Only items the rules count as popular apps log the customise event, tagged
                    // with a localized string and the item's analytics id.
                    if (ShortcutRules.isPopularApp(launcher, itemInfo)) {
                        launcher.pushAnalyticsEvent("homescreen_popular_apps_longpress_customise_click",
                                launcher.getString(2132017357), ShortcutRules.getAnalyticsId(itemInfo));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                di.module.Intrinsics.checkNotNullParameter(launcher, "$launcher");
                di.module.Intrinsics.checkNotNullParameter(itemInfo, "$itemInfo");
                AbstractFloatingView.closeAllOpenViews(launcher, true);
                launcher.launchHelpPage(itemInfo);
                return;
            // Same removal steps as type 0, but the logging afterwards depends on how the rules
            // classify the item.
            case 3:
                di.module.Intrinsics.checkNotNullParameter(launcher, "$launcher");
                di.module.Intrinsics.checkNotNullParameter(itemInfo, "$itemInfo");
                AbstractFloatingView.closeAllOpenViews(launcher, true);
                int currentPage2 = launcher.getWorkspace().getCurrentPage();
                launcher.removeItem(null, itemInfo, true);
                launcher.getModel().forceReload(currentPage2);
                launcher.getWorkspace().stripEmptyScreens();
                // the value of this read is not used
                Map labels = LabelProvider.labels;
                // Eligible items log the generic remove event; otherwise popular apps log their
                // own event, and any other item logs nothing.
                if (ShortcutRules.isEligible(launcher, itemInfo)) {
                    launcher.pushAnalyticsEvent("Longpress_Menu_RemoveOption_Clicked", null, null);
                    return;
                } else if (ShortcutRules.isPopularApp(launcher, itemInfo)) {
                    launcher.pushAnalyticsEvent("homescreen_popular_apps_longpress_remove_click",
                            launcher.getString(2132017357), ShortcutRules.getAnalyticsId(itemInfo));
                    return;
                }
                return;
            case 4:
                di.module.Intrinsics.checkNotNullParameter(launcher, "$launcher");
                di.module.Intrinsics.checkNotNullParameter(itemInfo, "$itemInfo");
                AbstractFloatingView.closeAllOpenViews(launcher, true);
                launcher.launchHelpResetPage(itemInfo);
                return;
            // Any code other than 0 to 4 falls through to the platform widgets shortcut's click
            // handling, which receives the clicked view.
            default:
                SystemShortcut.Widgets.onClick(launcher, itemInfo, view);
                return;
        }
    }
}
