package listeners;

import android.view.View;

import alarm.viewmodel.AlarmListItem;
import alarm.viewmodel.AlarmViewModel;
import app.events.SelectionEvent;
import com.welrovan.android.fenlerix.presentation.clock.viewModel.RowSavedTimeZone;
import events.EventBus;

/**
 * The long press of a list row; {@code kind} says which row. Kind 4, an alarm of the Alarm tab
 * (AlarmListItem.menuState): the alarm becomes selected in its list's view model and the tab goes
 * into selection mode (SelectionEvent), where Delete removes the selected alarms. Kind 5, a saved city of the Clock
 * tab (RowSavedTimeZone.longClickListener): the city's selection toggles (RowSavedTimeZone.onLongClick).
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int kind;

    public LongClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (kind == 5) {
            return ((RowSavedTimeZone) target).onLongClick();
        }
        if (kind != 4) {
            return false;
        }
        AlarmListItem item = (AlarmListItem) target;
        if (!(item.reminderSource instanceof AlarmViewModel)) {
            return false;
        }
        AlarmViewModel viewModel = (AlarmViewModel) item.reminderSource;
        if (!viewModel.selectedAlarms.contains(item)) {
            viewModel.selectedAlarms.add(item);
        }
        item.selected.set(true);
        EventBus.post(SelectionEvent.INSTANCE);
        return true;
    }
}
