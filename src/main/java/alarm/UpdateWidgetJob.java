package alarm;

import app.alarm.notification.NotificationHelper;

/**
 * Cancels the notification whose id is widgetId. It does nothing else, despite its name.
 */
public final class UpdateWidgetJob extends O7.i_2 implements U7.c_2 {
    public final AlarmController service;
    public final int widgetId;

    public UpdateWidgetJob(AlarmController service, int widgetId, M7.e_2 completion) {
        super(2, completion);
        this.service = service;
        this.widgetId = widgetId;
    }

    @Override
    public final M7.e_2 create(Object obj, M7.e_2 continuation) {
        return new UpdateWidgetJob(service, widgetId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateWidgetJob create = (UpdateWidgetJob) create((j9.E_2) obj, (M7.e_2) obj2);
        I7.v_2 unit = I7.v_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        N7.a_2 suspended = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        // The id passes straight through, so it must match the id the notification was posted
        // with.
        NotificationHelper.cancelNotification(widgetId, service.context);
        return I7.v_2.a;
    }
}
