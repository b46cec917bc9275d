/*
 * Coroutine body that dismisses one alarm notification through the home view model's scheduler,
 * then records a dismissal analytics event marked as coming from the notification. create copies
 * the host, notification id and silent flag into a new instance, and invoke runs the body straight
 * through without suspending.
 */
package alarm.viewmodel;

import com.welrovan.android.model.CustomAnalyticsEvent;

import app.analytics.SearchAnalytics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import di.module.Intrinsics;
import kotlin.Unit;

public final class DismissAlarmAction extends SuspendLambda implements ArityFunction2 {
    public final AlarmHomeViewModel host;
    public final int notificationId;

    public final boolean isSilent;

    public DismissAlarmAction(AlarmHomeViewModel alarmHomeViewModel, int notificationId, boolean isSilent, Continuation continuation) {
        super(2, continuation);
        this.host = alarmHomeViewModel;
        this.notificationId = notificationId;
        this.isSilent = isSilent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int id = notificationId;
        boolean silent = isSilent;
        return new DismissAlarmAction(host, id, silent, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DismissAlarmAction dismissAlarmAction = (DismissAlarmAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        dismissAlarmAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Runs before the event is built, so if dismissAlarm throws, no event is sent.
        host.alarmController.dismissAlarm(notificationId, isSilent);
        // eventsrc and strvalue2 both carry the same source value.
        CustomAnalyticsEvent customAnalyticsEvent = CustomAnalyticsEvent.Event.newEvent("MinusOne_Alarm_Dismissed").addProperty("eventsrc", "Notification").addProperty("strvalue2", "Notification");
        Intrinsics.checkNotNullExpressionValue(customAnalyticsEvent, "addProperty(...)");
        SearchAnalytics.sendCustomEvent(customAnalyticsEvent);
        return Unit.INSTANCE;
    }
}
