/*
 * Coroutine body that shows the notification permission dialog from the main clock screen and
 * passes the current tab's title under the "from" argument. A shared static timestamp on
 * NotificationPermissionDialog throttles it, so launches repeated within a second do not stack
 * dialogs.
 */
package app.fenlerix.main;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.Unit;

public final class ShowNotificationDialogCoroutine extends SuspendLambda implements ArityFunction2 {
    public final ClockMainView fragment;

    public ShowNotificationDialogCoroutine(ClockMainView fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowNotificationDialogCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowNotificationDialogCoroutine coroutine = (ShowNotificationDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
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
            // The timestamp is stored before show is called, so a second launch that arrives right
            // after is already blocked.
            NotificationPermissionDialog.lastShownAt = SystemClock.elapsedRealtime();
            NotificationPermissionDialog dialog = new NotificationPermissionDialog();
            Bundle bundle = new Bundle();
            bundle.putString("from", title);
            dialog.setArguments(bundle);
            // The tag lets the fragment manager find this dialog by name later.
            dialog.show(activity.getSupportFragmentManager(), "NotificationPermissionDialog");
        }
        return Unit.INSTANCE;
    }
}
