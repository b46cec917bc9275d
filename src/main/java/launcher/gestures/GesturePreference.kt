package launcher.gestures

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import androidx.core.os.bundleOf
import androidx.preference.DialogPreference
import androidx.preference.PreferenceFragmentCompat
import app.launcher.helpers.LauncherUtils
import ch.android.launcher.R
import gestures.FallbackGestureHandler

/**
 * A gesture's setting: its key holds the handler spec; the summary names the handler and a click
 * opens GestureSelectionDialog (through [showDialog] from the settings fragment).
 */
class GesturePreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DialogPreference(context, attrs), SharedPreferences.OnSharedPreferenceChangeListener {

    /** Whether the gesture is one of the swipe-up gestures. */
    var isSwipeUp = false

    init {
        dialogLayoutResource = R.layout.dialog_gesture_selection
        positiveButtonText = null
    }

    /** The handler spec the gesture runs while none is saved (its default), shown and checked then. */
    var defaultSpec: String? = null
        set(spec) {
            field = spec
            updateSummary()
        }

    private val value: String? get() = sharedPreferences?.getString(key, null) ?: defaultSpec

    override fun onAttached() {
        super.onAttached()
        sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
        updateSummary()
    }

    override fun onDetached() {
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onDetached()
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences, changedKey: String?) {
        if (changedKey == key) updateSummary()
    }

    private fun updateSummary() {
        summary = LauncherUtils.createGestureHandler(context, value, FallbackGestureHandler(context, null)).displayName
    }

    /** A tap opens the picker over the settings screen that shows this preference. */
    override fun onClick() {
        val fragment = preferenceManager?.onDisplayPreferenceDialogListener as? PreferenceFragmentCompat
        if (fragment != null) showDialog(fragment) else super.onClick()
    }

    /** The picker for this gesture, with the arguments GestureSelectionDialog reads. */
    fun createDialog() = GestureSelectionDialog().apply {
        arguments = bundleOf("key" to key, "value" to (value ?: ""), "isSwipeUp" to isSwipeUp)
    }

    /** Shows the picker over [fragment], the settings screen that holds this preference. */
    fun showDialog(fragment: PreferenceFragmentCompat) {
        createDialog().also {
            @Suppress("DEPRECATION")
            it.setTargetFragment(fragment, 0)
            it.show(fragment.parentFragmentManager, "android.support.v7.preference.PreferenceFragment.DIALOG")
        }
    }
}
