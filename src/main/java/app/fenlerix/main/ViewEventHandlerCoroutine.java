/*
 * Dispatches ViewEvent objects for the main clock screen to the matching action on ClockMainView.
 * create stores the incoming event on a fresh instance, and invokeSuspend tests its concrete type
 * in a fixed instanceof chain. The chain covers FAB open and close, alarm editing, stopwatch and
 * timer FAB updates, edit/save toggling, the recommendations screen, pending alarm permission,
 * toasts, the draw-over-permission flag and the timer settings screen. Each event takes at most
 * one branch, unknown types are ignored, and the body never suspends, so invoke always returns
 * Unit.
 */
package app.fenlerix.main;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelKt;

import alarm.viewmodel.AlarmListItem;
import app.alarm.binding.FabMenuBindingBase;
import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.presentation.alarm.ui.RecommendationsActivity;
import com.welrovan.android.fenlerix.presentation.timer.ui.TimerSettingsActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import events.AlarmScreenEvent;
import events.DrawOverPermissionEvent;
import events.FabModeClose;
import events.FabModeOpen;
import events.PendingAlarmPermission;
import events.SettingsRoute;
import app.events.StopwatchStateEvent;
import events.TimerFabUpdate;
import events.ToastEvent;
import events.ToggleEvent;
import events.UiEvent;
import events.ViewEvent;
import app.stopwatch.functions.ArityFunction2;
import intents.AlarmIntentUtils;
import kotlin.Unit;
import di.module.Intrinsics;
import app.clock.onboarding.ClockSettingsViewModel;
import app.clock.onboarding.PreferenceFlagPublisherKt;

public final class ViewEventHandlerCoroutine extends SuspendLambda implements ArityFunction2 {
    /**
     * Set by create before invokeSuspend runs; it holds the ViewEvent being handled.
     */
    public Object event;
    public final ClockMainView fragment;

    public ViewEventHandlerCoroutine(ClockMainView fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewEventHandlerCoroutine coroutine = new ViewEventHandlerCoroutine(this.fragment, continuation);
        coroutine.event = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Here the first argument is the event itself, not a coroutine scope as in the sibling
        // coroutines.
        ViewEventHandlerCoroutine coroutine = (ViewEventHandlerCoroutine) create((ViewEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewEvent event = (ViewEvent) this.event;
        Unit unit = Unit.INSTANCE;
        ClockMainView fragment = this.fragment;
        if (event instanceof FabModeOpen) {
            fragment.setFabMode(true);
        } else if (event instanceof FabModeClose) {
            fragment.hideFabMenu();
            fragment.setFabMode(false);
        } else if (event instanceof UiEvent) {
            AlarmListItem item = ((UiEvent) event).alarm;
            // The empty state is hidden before the permission check, so it is hidden even when no
            // editor opens.
            fragment.hideAlarmEmptyState();
            if (fragment.ensureNotificationPermission()) {
                // Edit the given alarm; fall back to creating a new one when that cannot be launched
                launchEditor: {
                    // Example: an item plus a registered launcher opens the editor with the item's
                    // id under EDIT_ALARM and skips the fallback. A null item or a missing
                    // launcher falls through to a plain new Alarm intent, which again does nothing
                    // without a launcher.
                    if (item != null) {
                        AppCompatActivity activity = fragment.activity;
                        Intent intent = AlarmIntentUtils.buildAlarmIntent(item.alarmType, activity);
                        intent.putExtra("EDIT_ALARM", item.id);
                        ActivityResultLauncher launcher = fragment.addLocationLauncher;
                        Unit launched;
                        if (launcher != null) {
                            launcher.launch(intent);
                            launched = unit;
                        } else {
                            launched = null;
                        }
                        if (launched != null) {
                            break launchEditor;
                        }
                    }
                    AppCompatActivity activity = fragment.activity;
                    Intent intent = AlarmIntentUtils.buildAlarmIntent(AlarmType.Alarm, activity);
                    ActivityResultLauncher launcher = fragment.addLocationLauncher;
                    if (launcher != null) {
                        launcher.launch(intent);
                    }
                }
                // The transition override runs after either path, even when no launcher existed
                // and no activity started.
                Activity activity = fragment.activity;
                activity.overridePendingTransition(2130771980, 2130771981);
            }
        } else if (event instanceof StopwatchStateEvent) {
            ClockMainView.updateStopwatchFab(fragment, ((StopwatchStateEvent) event).state);
        } else if (event instanceof TimerFabUpdate) {
            fragment.updateTimerFab();
        } else if (event instanceof ToggleEvent) {
            boolean isEnabled = ((ToggleEvent) event).enabled;
            FabMenuBindingBase fabBinding = fragment.fabBinding;
            // Enabled means save mode: the FAB menu is closed, edit is hidden and save is shown,
            // while disabled restores edit. 8 and 0 are View.GONE and View.VISIBLE.
            if (isEnabled) {
                fragment.hideFabMenu();
                fabBinding.fabEdit.setVisibility(8);
                fabBinding.fabSave.setVisibility(0);
            } else {
                fabBinding.fabEdit.setVisibility(0);
                fabBinding.fabSave.setVisibility(8);
            }
            fragment.hideAlarmEmptyState();
        } else if (event instanceof AlarmScreenEvent) {
            String from = ((AlarmScreenEvent) event).from;
            AppCompatActivity activity = fragment.activity;
            Intent intent = new Intent(activity, RecommendationsActivity.class);
            intent.putExtra("from", from);
            Activity startingActivity = fragment.activity;
            startingActivity.startActivity(intent);
            Activity animatingActivity = fragment.activity;
            animatingActivity.overridePendingTransition(2130771980, 2130771981);
        } else if (event instanceof PendingAlarmPermission) {
            ClockMainView.flagPendingAlarmPermission(fragment);
        } else if (event instanceof ToastEvent) {
            // Without a view model the toast is skipped entirely.
            ClockSettingsViewModel viewModel = fragment.fenleRixViewModel;
            if (viewModel != null) {
                String text = ((ToastEvent) event).text;
                ObservableBoolean toastVisible = viewModel.toastVisible;
                // Visibility is reset to false first so observers see a change even when the same
                // text arrives twice; an empty text only hides the current toast.
                toastVisible.set(false);
                if (text.length() > 0) {
                    viewModel.toastText.set(text);
                    toastVisible.set(true);
                }
            }
        } else if (event instanceof DrawOverPermissionEvent) {
            ClockSettingsViewModel viewModel = fragment.fenleRixViewModel;
            if (viewModel != null) {
                // The flag is published on the view model's io dispatcher inside its own scope,
                // not within this coroutine.
                Intrinsics.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher.io, null,
                        (kotlin.jvm.functions.Function2) (scope, c) -> PreferenceFlagPublisherKt.preferenceFlagPublisher(viewModel, "isDrawOverPermissionAsked", (Continuation) c), 2);
            }
        } else if (event instanceof SettingsRoute) {
            Activity activity = fragment.activity;
            // This branch passes the custom animation through ActivityOptions, where the other
            // branches call overridePendingTransition after starting the activity.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(activity, 2130771980, 2130771981);
            activity.startActivity(new Intent(activity, TimerSettingsActivity.class), options.toBundle());
        }
        return unit;
    }
}
