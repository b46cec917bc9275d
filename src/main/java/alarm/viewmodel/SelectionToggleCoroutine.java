package alarm.viewmodel;

import events.EventBus;
import events.SelectionModeEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Flips one item's membership in the selection, matching by id rather than by reference.
 */
public final class SelectionToggleCoroutine extends O7.i_2 implements U7.c_2 {
   public final AlarmListItem item;
   public final AlarmViewModel viewModel;

   public SelectionToggleCoroutine(AlarmListItem item, AlarmViewModel viewModel, M7.e_2 completion) {
      super(2, completion);
      this.item = item;
      this.viewModel = viewModel;
   }

   @Override
   public final M7.e_2 create(Object value, M7.e_2 completion) {
      return (M7.e_2)(new SelectionToggleCoroutine(this.item, this.viewModel, completion));
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return ((SelectionToggleCoroutine)this.create((j9.E_2)p1, (M7.e_2)p2)).invokeSuspend(I7.v_2.a);
   }

   @Override
   public Object invokeSuspend(Object result) {
      N7.a_2 suspended = N7.a_2.COROUTINE_SUSPENDED;
      X4.E_2.U(result);
      AlarmViewModel model = this.viewModel;
      AlarmListItem current = this.item;
      ArrayList selected = model.selectedAlarms;
      boolean hasSelection = false;
      boolean found;
      // An empty selection skips the scan and counts as not found, so the item gets added.
      if (selected instanceof Collection && selected.isEmpty()) {
         found = false;
      } else {
         Iterator iterator = selected.iterator();

         do {
            if (!iterator.hasNext()) {
               found = false;
               break;
            }
         } while(((AlarmListItem)iterator.next()).id != current.id);

         found = true;
      }

      if (found) {
         current.selected.set(false);
         // remove uses equals, not the id match above; an equal-id but different instance may stay
         // in the list.
         selected.remove(current);
      } else {
         current.selected.set(true);
         selected.add(current);
      }

      selected = model.selectedAlarms;
      if (selected.isEmpty() ^ true) {
         hasSelection = true;
      }

      // Selection mode follows the list after the change: it ends once the last item is
      // deselected.
      if (hasSelection) {
         EventBus.post(new SelectionModeEvent(true));
      } else {
         EventBus.post(new SelectionModeEvent(false));
      }

      return I7.v_2.a;
   }
}
