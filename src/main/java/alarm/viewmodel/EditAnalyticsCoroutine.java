/*
 * Sends the custom analytics event for opening an alarm or reminder in the editor. The event name
 * depends on the item's type, and the item's label is attached as a property.
 */
package alarm.viewmodel;

import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.model.CustomAnalyticsEvent;

import app.analytics.SearchAnalytics;

public final class EditAnalyticsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final AlarmListItem item;

   public EditAnalyticsCoroutine(AlarmListItem item, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.item = item;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new EditAnalyticsCoroutine(this.item, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((EditAnalyticsCoroutine)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      X4.E_2.U(result);
      // Only AlarmType.Alarm gets the alarm event name; every other type gets the reminder name.
      // The label goes in the strvalue3 property.
      CustomAnalyticsEvent event = CustomAnalyticsEvent.Event.newEvent(this.item.alarmType == AlarmType.Alarm ? "MinusOne_Alarm_Edit_Start" : "MinusOne_Reminder_Edit_Start").addProperty("strvalue3", this.item.getLabel());
      // Throws if addProperty returned null, so a null builder result stops the event from being
      // sent.
      di.module.Intrinsics.checkNotNullExpressionValue(event, "addProperty(...)");
      SearchAnalytics.sendCustomEvent(event);
      return kotlin.Unit.INSTANCE;
   }
}
