/*
 * Cancels the notification with id widgetId through NotificationHelper, using the scheduler's
 * context, as a one-step Kotlin coroutine body. create copies the scheduler and id into a new
 * instance per continuation. invoke runs that instance with Unit and hands back Unit whatever the
 * body returns.
 */
package alarm;

import app.alarm.notification.NotificationHelper;

public final class UpdateWidgetJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AlarmScheduler service;
    public final int widgetId;

    public UpdateWidgetJob(AlarmScheduler service, int widgetId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.service = service;
        this.widgetId = widgetId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateWidgetJob(service, widgetId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateWidgetJob create = (UpdateWidgetJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        // widgetId goes to NotificationHelper unchanged and serves as the notification id to
        // cancel.
        NotificationHelper.cancelNotification(widgetId, service.context);
        return kotlin.Unit.INSTANCE;
    }
}
