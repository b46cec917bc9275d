/*
 * Handles a tap on the turn-back-on card of an alarm. If the card already shows the next ring, the
 * tap does nothing. Otherwise it tracks the click, marks the view model as having a turn-back
 * pending, and launches SaveAlarmAction on the background dispatcher to turn the alarm back on.
 */
package alarm.viewmodel;

import androidx.lifecycle.ViewModelKt;

import app.connectivity.CommonUtils;

import com.welrovan.android.fenlerix.data.model.TurnBackOnAlarmState;

public final class TurnBackOnCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final AlarmListItem item;
   public final AlarmViewModel viewModel;

   public TurnBackOnCoroutine(AlarmListItem item, AlarmViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.item = item;
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new TurnBackOnCoroutine(this.item, this.viewModel, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((TurnBackOnCoroutine)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      X4.E_2.U(result);
      TurnBackAlarmCardModel cardModel = this.item.alarmState;
      // A missing card model counts as a different state, so the tap goes ahead.
      if ((cardModel != null ? cardModel.state : null) == TurnBackOnAlarmState.SHOW_NEXT_ALARM_RING) {
         return kotlin.Unit.INSTANCE;
      } else {
         CommonUtils.trackEvent$default("MinusOne_Alarm_TurnBackOn_Clicked", null, null, this.item.getLabel(), null, null, 54);
         // turnBackPending is set before the save is launched, so it is already true while the
         // save is still running.
         this.viewModel.turnBackPending = true;
         // Runs in viewModelScope on the background dispatcher, so the save stops if the view
         // model is cleared.
         di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(this.viewModel), this.viewModel.dispatcher.background, null, new SaveAlarmAction(this.item, true, this.viewModel, true, null), 2);
         return kotlin.Unit.INSTANCE;
      }
   }
}
