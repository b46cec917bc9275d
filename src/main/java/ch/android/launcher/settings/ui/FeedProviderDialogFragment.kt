/*
 * Fills the dialog's list with the provider names from FeedProviderController and checks the one
 * whose package is stored. A tap stores the tapped provider's package and closes the dialog right
 * away, so the choice never waits for a positive button.
 */
package ch.android.launcher.settings.ui

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.preference.PreferenceDialogFragmentCompat
import app.actions.DataStores
import ch.android.launcher.R
import ch.android.launcher.settings.ui.controllers.FeedProviderController

/** The feed provider list of a FeedProviderPreference; a tap stores the provider's package (`pref_feedProvider`). */
class FeedProviderDialogFragment : PreferenceDialogFragmentCompat() {

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        val context = requireContext()
        val prefs = DataStores.getPrefs(context)
        val providers = FeedProviderController.loadProviders(context)
        val list = view.findViewById<ListView>(R.id.provider_list)!!
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, providers.map { it.name })
        val selected = providers.indexOfFirst { it.packageName == prefs.selectedPackage() }
        // When the stored package matches no provider, for example when none is set yet, the first
        // row is checked for display only; nothing is stored until a tap.
        list.setItemChecked(if (selected >= 0) selected else 0, true)
        list.setOnItemClickListener { _, _, position, _ ->
            prefs.setSelectedPackage(providers[position].packageName)
            dismiss()
        }
    }

    /**
     * Left empty because the choice is already saved on tap.
     */
    override fun onDialogClosed(positiveResult: Boolean) {}

    companion object {
        fun newInstance(key: String) = FeedProviderDialogFragment().apply {
            // PreferenceDialogFragmentCompat reads its preference's key from the "key" argument.
            arguments = Bundle().apply { putString("key", key) }
        }
    }
}
