/*
 * Routes clicks on the main clock screen to one of several actions on the shared ClockMainView.
 * The integer action code fixed at construction picks the action, so one listener class serves
 * several views, each with its own instance. onClick switches on that code to update the stopwatch
 * UI, hand off a FAB click, open the menu screen, start a tab-specific coroutine, hide the FAB
 * menu or hide the alarm empty state.
 */
package app.fenlerix.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.welrovan.android.fenlerix.data.model.FenleRixTabItem;
import com.welrovan.android.fenlerix.presentation.hamburgermenu.HamBurgerMenuActivity;

import support.CoreUtils;
import app.clock.onboarding.ClockSettingsViewModel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: codes 0 to 5 have their own branches, and any other value
     * falls through to hiding the alarm empty state.
     */
    public final int action;
    public final ClockMainView fragment;

    public ActionClickListener(ClockMainView fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ClockMainView fragment = this.fragment;
        switch (this.action) {
            case 0:
                fragment.updateStopWatchUi();
                fragment.setFabMode(false);
                return;
            // Codes 1 and 2 do the same thing and both defer to handleFabClick.
            case 1:
                fragment.handleFabClick();
                return;
            case 2:
                fragment.handleFabClick();
                return;
            case 3: {
                // The menu screen is launched only when its launcher has been registered, but the
                // transition override below runs either way.
                ActivityResultLauncher launcher = fragment.hamburgerMenuLauncher;
                if (launcher != null) {
                    AppCompatActivity activity = fragment.activity;
                    launcher.launch(new Intent(activity, HamBurgerMenuActivity.class));
                }
                Activity activity = fragment.activity;
                activity.overridePendingTransition(2130771982, 2130771983);
                return;
            }
            // Code 4 depends on the tab now shown: Clock starts ClockTabActionCoroutine, ALARM
            // starts AlarmRemoveCoroutine and logs a click event, and any other tab does nothing.
            case 4: {
                FenleRixTabItem item = fragment.currentTab;
                switch (item) {
                    case Clock: {
                        AppCompatActivity activity = fragment.activity;
                        CoreUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                                new ClockTabActionCoroutine(fragment, null), 3);
                        break;
                    }
                    case ALARM: {
                        AppCompatActivity activity = fragment.activity;
                        CoreUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                                new AlarmRemoveCoroutine(fragment, null), 3);
                        // The removal coroutine has already been started at this point; only the
                        // analytics event depends on the view model being present.
                        ClockSettingsViewModel viewModel = fragment.fenleRixViewModel;
                        if (viewModel != null) {
                            ClockSettingsViewModel.logEvent$default(viewModel, "MinusOne_alarm_remove_click", "AlarmScreen", null, 28);
                        }
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 5:
                fragment.hideFabMenu();
                return;
            default:
                fragment.hideAlarmEmptyState();
                return;
        }
    }
}
