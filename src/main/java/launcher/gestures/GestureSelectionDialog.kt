/*
 * Shows a preference dialog that lists gesture handlers in a RecyclerView and saves the one the
 * user taps under the preference key passed in the fragment arguments. The arguments "key",
 * "value" and "isSwipeUp" are read lazily, and the "value" string is resolved into the currently
 * chosen handler for the list adapter. If a tapped handler has a configIntent, that activity opens
 * first, and the handler only gets the returned data and is saved on an OK result. Other handlers
 * are saved at once. Saving writes the handler's toString() to shared preferences and dismisses
 * the dialog.
 */
package launcher.gestures

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceDialogFragmentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.DataStores
import app.launcher.helpers.LauncherUtils
import app.perf.AppSearchUtils
import gestures.GestureHandler

class GestureSelectionDialog : PreferenceDialogFragmentCompat() {

    private val requestCode = 33602

    private val preferenceKey by lazy { arguments!!.getString("key") }

    private val gestureName by lazy { arguments!!.getString("value") }

    private val isSwipeUp by lazy { arguments!!.getBoolean("isSwipeUp") }

    private val currentValue by lazy { LauncherUtils.resolveGestureClass(gestureName!!) }

    private var selectedHandler: GestureHandler? = null

    override fun onDialogClosed(positiveResult: Boolean) {}

    override fun onPrepareDialogBuilder(builder: androidx.appcompat.app.AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)
        // This removes the positive button. Choices are committed by tapping list items, which is
        // why onDialogClosed has nothing to persist.
        builder.setPositiveButton(null, null)
    }

    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        val recyclerView = view.findViewById<RecyclerView>(2131428059)!!
        recyclerView.adapter = DeliverBlock(activity as Context, isSwipeUp, currentValue,
                this::onSelectHandler, true)
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    private fun onSelectHandler(handler: GestureHandler) {
        selectedHandler = handler
        if (handler.configIntent != null) {
            startActivityForResult(handler.configIntent, requestCode)
        } else {
            saveSelection()
        }
    }

    private fun saveSelection() {
        AppSearchUtils.getPreferences(activity).sharedPrefs.edit().putString(preferenceKey, selectedHandler.toString()).apply()
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A different request code or any non-OK result, such as a cancel, leaves the choice
        // unsaved and the dialog open.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                selectedHandler?.onConfigResult(data)
                saveSelection()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        val d = dialog as AlertDialog
        DataStores.applyDialogStyle(d)
    }

}
