/*
 * Adds the item to the view model's selectedAlarms list or removes it from that list, and sets the
 * item's selected flag to match. It then posts a SelectionModeEvent saying whether any selection
 * remains. Example: with nothing selected, a first call adds the item and posts true. A second
 * call on the same item removes it and posts false.
 */
package alarm.viewmodel;

import events.EventBus;
import events.SelectionModeEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SelectionToggleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final AlarmListItem item;
   public final AlarmViewModel viewModel;

   public SelectionToggleCoroutine(AlarmListItem item, AlarmViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.item = item;
      this.viewModel = viewModel;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return (kotlin.coroutines.Continuation)(new SelectionToggleCoroutine(this.item, this.viewModel, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((SelectionToggleCoroutine)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      X4.E_2.U(result);
      AlarmViewModel model = this.viewModel;
      AlarmListItem current = this.item;
      ArrayList selected = model.selectedAlarms;
      boolean hasSelection = false;
      boolean found;
      // An empty list skips the scan, so the item counts as not selected.
      if (selected instanceof Collection && selected.isEmpty()) {
         found = false;
      } else {
         Iterator iterator = selected.iterator();

         found = false;
         while (iterator.hasNext()) {
            // Membership is decided by id, so a different instance with the same id counts as
            // selected.
            if (((AlarmListItem)iterator.next()).id == current.id) {
               found = true;
               break;
            }
         }
      }

      // Flips the state. The flag on the item and its presence in the list are changed together.
      if (found) {
         current.selected.set(false);
         selected.remove(current);
      } else {
         current.selected.set(true);
         selected.add(current);
      }

      // The list is read again after the change, and selection mode is derived from its new size.
      selected = model.selectedAlarms;
      if (selected.isEmpty() ^ true) {
         hasSelection = true;
      }

      if (hasSelection) {
         EventBus.post(new SelectionModeEvent(true));
      } else {
         EventBus.post(new SelectionModeEvent(false));
      }

      return kotlin.Unit.INSTANCE;
   }
}
