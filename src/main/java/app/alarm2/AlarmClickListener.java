/*
 * Dispatches a view click according to a type code fixed at construction. Type 0 treats the target
 * as a bottom-sheet menu holder. It dismisses the sheet held by the main clock view. For action 1
 * or 2 it checks notification permission, launches the add screen as an Alarm or Reminder through
 * the view's result launcher, overrides the activity transition and logs the click. Any other type
 * hands the stored integer argument to a ClickHandler target.
 */
package app.alarm2;

import app.clock.onboarding.ClockSettingsViewModel;

import app.fenlerix.main.ClockMainView;
import app.fenlerix.main.FragmentRefHolder;

import callback.ClickHandler;

import app.menu.MenuItemHolder;

import app.perf.AppSearchUtils;

import bottomsheet.BottomSheetMenuItem;
import bottomsheet.DeliverBlock;

import di.module.Intrinsics;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;

public final class AlarmClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast according to type: a MenuHolder that is also a MenuItemHolder for type 0, and a
     * ClickHandler otherwise. Any other object fails with ClassCastException on click.
     */
    public final Object target;
    /**
     * Read only by the default branch, which passes it to the handler.
     */
    public final int argument;

    /**
     * Parameters come in the order argument, type, target, which differs from the field order.
     * Passing argument and type in the wrong places changes which branch onClick takes.
     */
    public AlarmClickListener(int argument, int type, Object target) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Object obj = this.target;
                MenuHolder menuHolder = (MenuHolder) obj;
                MenuItemHolder menuItemHolder = (MenuItemHolder) menuHolder;
                BottomSheetMenuItem bottomSheetMenuItem2 = (BottomSheetMenuItem) menuItemHolder.menuItem;
                // If the holder has no menu item bound, or the item has no deliver block, the
                // click ends without dismissing anything.
                if (bottomSheetMenuItem2 != null) {
                    DeliverBlock deliverBlock = bottomSheetMenuItem2.deliverBlock;
                    if (deliverBlock != null) {
                        // The deliver block must be a FragmentRefHolder. Its fragment supplies the
                        // main clock view, whose sheet, launcher, activity and view model are used
                        // below.
                        ClockMainView clockMainView = ((FragmentRefHolder) deliverBlock).fragment;
                        BottomSheetDialogFragment bottomSheetDialogFragment = clockMainView.bottomSheet;
                        if (bottomSheetDialogFragment != null) {
                            // The sheet is dismissed before the action runs, even when the action
                            // is neither 1 nor 2.
                            bottomSheetDialogFragment.dismiss();
                        }
                        int i2 = bottomSheetMenuItem2.action;
                        // Action 1 opens the add screen as an Alarm and action 2 as a Reminder.
                        // Any other value only dismisses the sheet and clears its reference.
                        if (i2 != 1) {
                            // When ensureNotificationPermission returns false, the action is
                            // dropped, but the sheet reference is still cleared below.
                            if (i2 == 2 && clockMainView.ensureNotificationPermission()) {
                                ActivityResultLauncher activityResultLauncher = clockMainView.addLocationLauncher;
                                if (activityResultLauncher != null) {
                                    int requestCode = AddAlarmActivity.REQUEST_CODE;
                                    AlarmType alarmType = AlarmType.Reminder;
                                    AppCompatActivity appCompatActivity = clockMainView.activity;
                                    if (appCompatActivity == null) {
                                        // An unset activity raises the uninitialized-property
                                        // exception, so the throw null after it is never reached.
                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                        throw null;
                                    }
                                    activityResultLauncher.launch(AppSearchUtils.createAddAlarmIntent(alarmType, appCompatActivity));
                                }
                                // This runs even when the launcher is null, so the transition
                                // override and the log still happen without any screen being
                                // launched.
                                Activity activity = clockMainView.activity;
                                if (activity == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                // Both actions pass the same two fixed ids to
                                // overridePendingTransition.
                                activity.overridePendingTransition(2130771980, 2130771981);
                                ClockSettingsViewModel clockSettingsViewModel3 = clockMainView.fenleRixViewModel;
                                if (clockSettingsViewModel3 != null) {
                                    // The event is logged only when the view model is set. The
                                    // label Reminder here, versus Alarm in the other branch, tells
                                    // the two actions apart in the event.
                                    ClockSettingsViewModel.logEvent$default(clockSettingsViewModel3, "MinusOne_Alarm_PlusIconClicked", "Reminder", null, 28);
                                }
                            }
                        } else if (clockMainView.ensureNotificationPermission()) {
                            ActivityResultLauncher activityResultLauncher2 = clockMainView.addLocationLauncher;
                            if (activityResultLauncher2 != null) {
                                int requestCode2 = AddAlarmActivity.REQUEST_CODE;
                                AlarmType alarmType2 = AlarmType.Alarm;
                                AppCompatActivity appCompatActivity2 = clockMainView.activity;
                                if (appCompatActivity2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                                activityResultLauncher2.launch(AppSearchUtils.createAddAlarmIntent(alarmType2, appCompatActivity2));
                            }
                            Activity activity2 = clockMainView.activity;
                            if (activity2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            activity2.overridePendingTransition(2130771980, 2130771981);
                            ClockSettingsViewModel clockSettingsViewModel4 = clockMainView.fenleRixViewModel;
                            if (clockSettingsViewModel4 != null) {
                                ClockSettingsViewModel.logEvent$default(clockSettingsViewModel4, "MinusOne_Alarm_PlusIconClicked", "Alarm", null, 28);
                            }
                        }
                        // Cleared after dismissal whatever the action was, so the view keeps no
                        // reference to the dismissed sheet.
                        clockMainView.bottomSheet = null;
                        return;
                    }
                    return;
                }
                return;
            // Every type other than 0 lands here. For example, type 1 with argument 3 calls
            // handle(3) on the target.
            default:
                ((ClickHandler) this.target).handle(this.argument);
                return;
        }
    }
}
