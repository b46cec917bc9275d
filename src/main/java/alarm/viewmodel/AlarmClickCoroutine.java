/*
 * Handles a tap on an alarm card. The outcome depends on whether the view model's selectedAlarms
 * list is empty when the coroutine runs. If a selection exists, it announces selection mode and
 * hands the toggle to SelectionToggleCoroutine. If not, it posts the item as a UiEvent, leaves
 * selection mode and starts the edit analytics.
 */
package alarm.viewmodel;

import androidx.lifecycle.ViewModelKt;

import events.EventBus;
import events.UiEvent;
import events.SelectionModeEvent;

public final class AlarmClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final AlarmListItem item;
   public final AlarmViewModel viewModel;

   public AlarmClickCoroutine(AlarmListItem item, AlarmViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.item = item;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new AlarmClickCoroutine(this.item, this.viewModel, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((AlarmClickCoroutine)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      X4.E_2.U(result);
      // While a selection is active a click toggles the item; otherwise it opens the editor.
      if (this.viewModel.selectedAlarms.isEmpty() ^ true) {
         EventBus.post(new SelectionModeEvent(true));
         SelectionToggleCoroutine toggle = new SelectionToggleCoroutine(this.item, this.viewModel, null);
         // The toggle is launched on the view model's backgroundScope and not run inline, so the
         // selectedAlarms list is changed only after this coroutine returns.
         di.module.Intrinsics.launch(this.viewModel.backgroundScope, null, null, toggle, 3);
      } else {
         // The selected flag is cleared before the item is posted, so the card is shown unselected
         // when the editor opens.
         this.item.selected.set(false);
         EventBus.post(new UiEvent(this.item));
         EventBus.post(new SelectionModeEvent(false));
         EditAnalyticsCoroutine analytics = new EditAnalyticsCoroutine(this.item, null);
         // Analytics run on viewModelScope and not backgroundScope, so this work ends when the
         // view model is cleared.
         di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, analytics, 3);
      }

      return kotlin.Unit.INSTANCE;
   }
}
