/*
 * Preference dialog that shows search engines in a RecyclerView instead of a standard list. It has
 * no positive button and does nothing when closed. The key and value arguments are read lazily on
 * first access, so they need the fragment arguments to be set before then.
 */
package app.preference

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.DataStores
import app.search3.SearchProvider
import androidx.fragment.app.FragmentActivity
import com.android.launcher3.R

class RecyclerPreferenceDialog : PreferenceDialogFragmentCompat() {
    @JvmField
    val keyArgument: Lazy<String?> = lazy(ArgumentStringGetter(this, 0))
    lateinit var storage: SearchProvider

    @JvmField
    val valueArgument: Lazy<String?> = lazy(ArgumentStringGetter(this, 1))

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        val recyclerView = view.findViewById<View>(R.id.list_preference_recyclerview) as RecyclerView
        recyclerView.setAdapter(SearchEngineAdapter(this, activity as FragmentActivity))
        recyclerView.setLayoutManager(LinearLayoutManager(activity))
    }

    override fun onDialogClosed(positiveResult: Boolean) {
    }

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)
        // Passing null text leaves the AlertDialog without a positive button.
        builder.setPositiveButton(null, null as DialogInterface.OnClickListener?)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog is created in onCreateDialog, which comes before
        // onStart, so the cast finds an existing AlertDialog.
        DataStores.setupDialog(dialog as AlertDialog)
    }

    companion object {
        const val ARG_KEY: String = "key"

        const val ARG_VALUE = "value"
    }
}
