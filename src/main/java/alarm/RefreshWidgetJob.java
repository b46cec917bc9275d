package alarm;

import app.alarm.notification.NotificationHelper;

/**
 * Has the same body as UpdateWidgetJob: it only cancels the notification with widgetId.
 */
public final class RefreshWidgetJob extends O7.i_2 implements U7.c_2 {
    public final AlarmController service;
    public final int widgetId;

    public RefreshWidgetJob(AlarmController service, int widgetId, M7.e_2 completion) {
        super(2, completion);
        this.service = service;
        this.widgetId = widgetId;
    }

    @Override
    public final M7.e_2 create(Object obj, M7.e_2 continuation) {
        return new RefreshWidgetJob(service, widgetId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshWidgetJob create = (RefreshWidgetJob) create((j9.E_2) obj, (M7.e_2) obj2);
        I7.v_2 unit = I7.v_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        N7.a_2 suspended = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        NotificationHelper.cancelNotification(widgetId, service.context);
        return I7.v_2.a;
    }
}
