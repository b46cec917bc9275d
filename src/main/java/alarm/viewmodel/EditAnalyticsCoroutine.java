package alarm.viewmodel;

import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.model.CustomAnalyticsEvent;

import app.analytics.SearchAnalytics;

/**
 * Logs an edit-start event named by whether the item is an alarm or a reminder, carrying the
 * label.
 */
public final class EditAnalyticsCoroutine extends O7.i_2 implements U7.c_2 {
   public final AlarmListItem item;

   public EditAnalyticsCoroutine(AlarmListItem item, M7.e_2 completion) {
      super(2, completion);
      this.item = item;
   }

   @Override
   public final M7.e_2 create(Object value, M7.e_2 completion) {
      return (M7.e_2)(new EditAnalyticsCoroutine(this.item, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((EditAnalyticsCoroutine)this.create((j9.E_2)p1, (M7.e_2)p2)).invokeSuspend(I7.v_2.a);
   }

   @Override
   public Object invokeSuspend(Object result) {
      N7.a_2 suspended = N7.a_2.COROUTINE_SUSPENDED;
      X4.E_2.U(result);
      // Any type other than Alarm is reported with the reminder event name.
      CustomAnalyticsEvent event = CustomAnalyticsEvent.Event.newEvent(this.item.alarmType == AlarmType.Alarm ? "MinusOne_Alarm_Edit_Start" : "MinusOne_Reminder_Edit_Start").addProperty("strvalue3", this.item.getLabel());
      W6.e_2.Z(event, "addProperty(...)");
      SearchAnalytics.sendCustomEvent(event);
      return I7.v_2.a;
   }
}
