/*
 * Cancels the notification whose id is widgetId, using the scheduler's context, as a one-step
 * Kotlin coroutine body. create copies the scheduler and id into a new instance for each
 * continuation. invoke runs it once with Unit and returns Unit, ignoring the body's result.
 */
package alarm;

import app.alarm.notification.NotificationHelper;

public final class RefreshWidgetJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AlarmScheduler service;
    public final int widgetId;

    public RefreshWidgetJob(AlarmScheduler service, int widgetId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.service = service;
        this.widgetId = widgetId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshWidgetJob(service, widgetId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshWidgetJob create = (RefreshWidgetJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        // The int held in widgetId is passed to NotificationHelper unchanged as the notification
        // id.
        NotificationHelper.cancelNotification(widgetId, service.context);
        return kotlin.Unit.INSTANCE;
    }
}
