package app.fenlerix.main;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import continuation.ContinuationRef;
import coroutineimpl.SuspendBlock;
import coroutines.LaunchScope;
import app.stopwatch.functions.ArityFunction2;
import lang.UnitValue;

/**
 * Shows the notification permission dialog for the current tab, throttled against repeated
 * triggers.
 */
public final class ShowNotificationDialogCoroutine extends SuspendBlock implements ArityFunction2 {
    public final ClockMainView fragment;

    public ShowNotificationDialogCoroutine(ClockMainView fragment, ContinuationRef continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final ContinuationRef create(Object obj, ContinuationRef continuation) {
        return new ShowNotificationDialogCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously and always returns Unit; it never suspends.
        ShowNotificationDialogCoroutine coroutine = (ShowNotificationDialogCoroutine) create((LaunchScope) obj, (ContinuationRef) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ClockMainView fragment = this.fragment;
        FragmentActivity activity = fragment.activity;
        String title = fragment.currentTab.getTitle();
        // Skip if the dialog was shown less than a second ago
        if (SystemClock.elapsedRealtime() - NotificationPermissionDialog.lastShownAt >= 1000L) {
            NotificationPermissionDialog.lastShownAt = SystemClock.elapsedRealtime();
            NotificationPermissionDialog dialog = new NotificationPermissionDialog();
            Bundle bundle = new Bundle();
            // The tab title is passed as the "from" argument.
            bundle.putString("from", title);
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "NotificationPermissionDialog");
        }
        return UnitValue.INSTANCE;
    }
}
