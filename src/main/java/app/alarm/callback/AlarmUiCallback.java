package app.alarm.callback;

import listener.TimePickerListener;

/**
 * What the alarm editor's screen listener (AlarmActivityListener) is told by the editor's widgets: the digital time
 * picker's changes (onTimeChanged).
 */
public interface AlarmUiCallback extends TimePickerListener {
}
