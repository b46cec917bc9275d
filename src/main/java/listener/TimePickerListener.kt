package listener

/**
 * Told by the digital time picker (CustomDigitalTimePicker) each time its selection changes, with the picked time
 * as a 24-hour hour and a minute.
 */
interface TimePickerListener {
    fun onTimeChanged(hour: Int, minute: Int)
}
