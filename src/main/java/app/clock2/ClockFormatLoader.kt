/*
 * Reads the stored time format, defaulting to "12Hr", and puts the picker into 24-hour mode only
 * when the stored value is exactly "24Hr".
 */
package app.clock2

import app.datastore.PreferencesAccess
import com.welrovan.android.fenlerix.widget.CustomDigitalTimePicker
import kotlinx.coroutines.CoroutineScope

class ClockFormatLoader(private val picker: CustomDigitalTimePicker) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val timeFormat = PreferencesAccess.getStore().readString("fenlerix_time_format", "12Hr")
        picker.set24HrFormat(timeFormat == "24Hr")
    }
}
