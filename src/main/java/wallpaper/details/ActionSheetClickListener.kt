package wallpaper.details

import android.view.View

/** An option of the wallpaper action sheet: passes its [index] to the sheet's listener and closes the sheet. */
class ActionSheetClickListener(private val dialog: ActionSheetDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.listener.onOptionSelected(index)
        dialog.dismiss()
    }
}
