package alarm.viewmodel;

import app.connectivity.CommonUtils;

/**
 * Sends one analytics event for the add-alarm tap on the empty screen; it has no state, so create
 * always builds a new instance with arity two.
 */
public final class NoAlarmScreenAnalyticsCoroutine extends O7.i_2 implements U7.c_2 {
   public NoAlarmScreenAnalyticsCoroutine(int arity, M7.e_2 completion) {
      super(arity, completion);
   }

   @Override
   public final M7.e_2 create(Object value, M7.e_2 completion) {
      return (M7.e_2)(new NoAlarmScreenAnalyticsCoroutine(2, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((NoAlarmScreenAnalyticsCoroutine)this.create((j9.E_2)p1, (M7.e_2)p2)).invokeSuspend(I7.v_2.a);
   }

   @Override
   public Object invokeSuspend(Object result) {
      N7.a_2 suspended = N7.a_2.COROUTINE_SUSPENDED;
      X4.E_2.U(result);
      // The trailing int is a bitmask of which optional arguments take their defaults.
      CommonUtils.trackEvent$default("MinusOne_Alarm_NoAlarmScreen_AddAlarm_Clicked", null, null, null, null, null, 62);
      return I7.v_2.a;
   }
}
