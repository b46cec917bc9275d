package ch.android.launcher.font.settingsui

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.fontpicker.GlobalFontClickListener
import ch.android.launcher.R
import ch.android.launcher.font.FontPref

/**
 * The launcher's font in the settings: shows the chosen family, opens [FontSelectionActivity] for
 * its key, and its reset button goes back to the system font.
 */
class GlobalFontPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    val state: FontPref get() = FontPref(context, key ?: FontPref.GLOBAL)

    init {
        widgetLayoutResource = R.layout.font_pref_reset
        isPersistent = false
    }

    override fun getSummary(): CharSequence =
        state.selectedEntry()?.familyName ?: context.getString(R.string.font_default)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.findViewById(R.id.font_reset)?.apply {
            setOnClickListener(GlobalFontClickListener(this@GlobalFontPreference, 1))
            visibility = if (state.selectedEntry() != null) View.VISIBLE else View.GONE
        }
    }

    public override fun onClick() {
        context.startActivity(Intent(context, FontSelectionActivity::class.java).putExtra("key", state.key))
    }

    private fun reset() {
        state.setSelectedEntry(null)
        notifyChanged()
    }

    companion object {
        @JvmStatic
        fun resetFont(preference: GlobalFontPreference) = preference.reset()
    }
}
