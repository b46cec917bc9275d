/*
 * Turns one alarm on or off and then brings the UI and the selection state in line. The alarm is
 * saved first, then its enabledState is updated. Turning an alarm off cancels its notification,
 * and a recurring alarm also gets the turn-back-on prompt with its id stored as the selected
 * index. Turning an alarm on posts AlarmEnabledEvent. Every toggle is tracked, and the item is
 * removed from the selection so selection mode can end.
 */
package alarm.viewmodel;

import android.app.Application;

import app.connectivity.CommonUtils;

import app.alarm.notification.NotificationHelper;

import events.AlarmEnabledEvent;
import events.EventBus;
import events.SelectionModeEvent;

import java.util.ArrayList;

import lambdas.ItemLambda;

public final class ToggleAlarmCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final AlarmListItem item;
   public final boolean enabled;
   public final AlarmViewModel viewModel;

   public ToggleAlarmCoroutine(AlarmViewModel viewModel, AlarmListItem item, boolean enabled, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.item = item;
      this.enabled = enabled;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new ToggleAlarmCoroutine(this.viewModel, this.item, this.enabled, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((ToggleAlarmCoroutine)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
      X4.E_2.U(result);
      // Saving comes before the observable update, so the switch shows the new state only after
      // the save call returns.
      AlarmViewModel.saveAlarm$default(this.viewModel, this.item, this.enabled);
      this.item.getEnabledState().set(this.enabled);
      if (!this.enabled) {
         if (this.item.isRecurring()) {
            // Only recurring alarms ask for the turn-back-on prompt, and the item's id is kept as
            // the selected index.
            this.viewModel.requestTurnBackOn();
            AlarmViewModel.access$setSelectedIndex(this.viewModel, this.item.getId());
         }

         Application application = AlarmViewModel.access$getContext(this.viewModel);
         // The notification is cancelled by the item's id for every disabled alarm, recurring or
         // not.
         NotificationHelper.cancelNotification(this.item.getId(), application);
      } else {
         kotlinx.coroutines.flow.MutableSharedFlow events = EventBus.events;
         EventBus.post(AlarmEnabledEvent.INSTANCE);
      }

      Application application = this.enabled ? AlarmViewModel.access$getContext(this.viewModel) : AlarmViewModel.access$getContext(this.viewModel);
      String toggleState;
      if (this.enabled) {
         // The event value is a localized string resource, one for on and one for off.
         toggleState = application.getString(2132018291);
      } else {
         toggleState = application.getString(2132018289);
      }

      // Sends the toggle state as the value and the label as the third argument. The other
      // arguments are null and left to the defaults of trackEvent$default.
      CommonUtils.trackEvent$default("MinusOne_Alarm_ToggleClick", toggleState, null, this.item.getLabel(), null, null, 52);
      ArrayList selected = AlarmViewModel.access$getSelectedAlarms(this.viewModel);
      ItemLambda sameItem = new ItemLambda(this.item, 16);
      // Takes this item out of the selection through a predicate built around it, so a toggled
      // alarm does not stay selected.
      selected.removeIf(new com.android.launcher3.popup.i_2(sameItem, 1));
      // If that removal leaves nothing selected, selection mode is turned off.
      if (AlarmViewModel.access$getSelectedAlarms(this.viewModel).isEmpty()) {
         EventBus.post(new SelectionModeEvent(false));
      }

      return kotlin.Unit.INSTANCE;
   }
}
