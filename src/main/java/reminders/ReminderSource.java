package reminders;

/**
 * What an alarm list row points back to: the list's view model (the rows' bindings cast it to
 * alarm.viewmodel.AlarmViewModel to toggle, select or open the alarm).
 */
public interface ReminderSource {
}
