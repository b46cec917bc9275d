/*
 * Records a tap on one of two fix-now recommendation buttons, for notification permission or for
 * drawing over other apps, as a one-shot coroutine. The flag chosen at construction picks the
 * event, and the string is sent as its value. Only the notification branch also writes a stored
 * preference.
 */
package alarm.viewmodel;

import app.connectivity.CommonUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import app.datastore.PreferencesAccess;
import kotlin.ResultKt;

public final class FixNowClickTracker extends SuspendLambda implements ArityFunction2 {
    public final boolean isNotificationFix;
    public final String value;

    /**
     * Parameters arrive as value, completion, flag, which differs from the field order; create
     * passes them back in this same order.
     */
    public FixNowClickTracker(String str, Continuation $completion, boolean z) {
        super(2, $completion);
        this.isNotificationFix = z;
        this.value = str;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((FixNowClickTracker)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new FixNowClickTracker(this.value, $completion, this.isNotificationFix);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        if (this.isNotificationFix) {
            CommonUtils.trackEvent$default("MinusOne_Recommendations_Notifications_FixNow_Clicked", this.value, null, null, null, null, 60);
            // The flag is saved as soon as the tap is logged, before any permission result is
            // known.
            PreferencesAccess.saveBoolean("isNotificationPermissionRequested", true);
        } else {
            // The draw-over branch only logs the tap and stores nothing.
            CommonUtils.trackEvent$default("MinusOne_Recommendations_DrawOver_FixNow_Clicked", this.value, null, null, null, null, 60);
        }
        return Unit.INSTANCE;
    }
}
