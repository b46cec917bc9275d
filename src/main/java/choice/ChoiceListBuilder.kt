package choice

import android.content.Context
import androidx.preference.ListPreference

/** Collects a list preference's choices (a label string id and its value) and hands them to the preference. */
class ChoiceListBuilder(private val context: Context) {

    private val entries = ArrayList<CharSequence>()
    private val values = ArrayList<CharSequence>()

    fun addEntry(labelRes: Int, value: Int) {
        entries.add(context.getString(labelRes))
        values.add(value.toString())
    }

    fun applyTo(preference: ListPreference) {
        preference.entries = entries.toTypedArray()
        preference.entryValues = values.toTypedArray()
    }
}
