package alarm.viewmodel;

import androidx.lifecycle.ViewModelKt;

import app.connectivity.CommonUtils;

import com.welrovan.android.fenlerix.data.model.TurnBackOnAlarmState;

/**
 * Turn-back-on action: skipped while the card already shows the next ring, otherwise saves the
 * alarm as enabled.
 */
public final class TurnBackOnCoroutine extends O7.i_2 implements U7.c_2 {
   public final AlarmListItem item;
   public final AlarmViewModel viewModel;

   public TurnBackOnCoroutine(AlarmListItem item, AlarmViewModel viewModel, M7.e_2 completion) {
      super(2, completion);
      this.item = item;
      this.viewModel = viewModel;
   }

   @Override
   public final M7.e_2 create(Object value, M7.e_2 completion) {
      return (M7.e_2)(new TurnBackOnCoroutine(this.item, this.viewModel, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((TurnBackOnCoroutine)this.create((j9.E_2)p1, (M7.e_2)p2)).invokeSuspend(I7.v_2.a);
   }

   @Override
   public Object invokeSuspend(Object result) {
      N7.a_2 suspended = N7.a_2.COROUTINE_SUSPENDED;
      X4.E_2.U(result);
      TurnBackAlarmCardModel cardModel = this.item.alarmState;
      // A null card model doesn't count as showing the next ring, so the save still goes ahead.
      if ((cardModel != null ? cardModel.state : null) == TurnBackOnAlarmState.SHOW_NEXT_ALARM_RING) {
         return I7.v_2.a;
      } else {
         CommonUtils.trackEvent$default("MinusOne_Alarm_TurnBackOn_Clicked", null, null, this.item.getLabel(), null, null, 54);
         // Set before the save starts, so the flag is already up when the background work runs.
         this.viewModel.turnBackPending = true;
         W6.e_2.I0(ViewModelKt.getViewModelScope(this.viewModel), this.viewModel.dispatcher.background, null, new SaveAlarmAction(this.item, true, this.viewModel, true, null), 2);
         return I7.v_2.a;
      }
   }
}
