/*
 * Shows the chosen search engine's name as this setting's summary and opens the engine picker.
 * While attached, the preference listens to the launcher data store for its own key, and each
 * change rebuilds the current engine and shows its name. showDialog hands the key and the stored
 * engine class name to the picker dialog as its arguments.
 */
package app.preference

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.preference.DialogPreference
import app.actions.LauncherDataStore
import app.actions.PreferenceChangeListener
import app.search3.SearchProviderRegistry
import com.android.launcher3.R

/** The search engine setting (`pref_globalSearchProvider`): shows the chosen engine and opens [RecyclerPreferenceDialog]. */
class SearchEnginePreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DialogPreference(context, attrs), PreferenceChangeListener {

    private val store = LauncherDataStore.getInstance(context)

    init {
        dialogLayoutResource = R.layout.search_engine_list
    }

    override fun onAttached() {
        super.onAttached()
        store.register(this, key)
    }

    override fun onDetached() {
        super.onDetached()
        store.unregister(this, key)
    }

    override fun onValueChanged(key: String, prefs: LauncherDataStore, force: Boolean) {
        // current() makes a new engine from the saved class name, or the default engine when that
        // class cannot be built, so a stale saved name still gives a summary.
        summary = (SearchProviderRegistry.getInstance(context) as SearchProviderRegistry).current().name
    }

    /** Shows the picker over [fragment] (the settings screen), with the chosen engine checked. */
    fun showDialog(fragment: Fragment) {
        RecyclerPreferenceDialog().apply {
            arguments = Bundle().apply {
                putString(RecyclerPreferenceDialog.ARG_KEY, key)
                putString(RecyclerPreferenceDialog.ARG_VALUE, store.searchProvider)
            }
            @Suppress("DEPRECATION")
            setTargetFragment(fragment, 0)
        }.show(fragment.parentFragmentManager, "androidx.preference.PreferenceFragment.DIALOG")
    }
}
