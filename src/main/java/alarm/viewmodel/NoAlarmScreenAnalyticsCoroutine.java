/*
 * Records a single tracking event for the add-alarm button on the empty alarm screen. It holds no
 * state and sends the event every time it runs.
 */
package alarm.viewmodel;

import app.connectivity.CommonUtils;

public final class NoAlarmScreenAnalyticsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public NoAlarmScreenAnalyticsCoroutine(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // Always passes arity 2, whatever arity built the current instance.
      return (kotlin.coroutines.Continuation)(new NoAlarmScreenAnalyticsCoroutine(2, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((NoAlarmScreenAnalyticsCoroutine)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      X4.E_2.U(result);
      // Only the event name is given. The other arguments are null, and trackEvent$default fills
      // them from its defaults as the mask selects.
      CommonUtils.trackEvent$default("MinusOne_Alarm_NoAlarmScreen_AddAlarm_Clicked", null, null, null, null, null, 62);
      return kotlin.Unit.INSTANCE;
   }
}
