/*
 * Lets the user build a backup in two steps. onCreate fills in a default name and wires the button
 * to startBackup, which checks the form and opens the system's create-document picker.
 * onActivityResult then reads the name and ticked boxes again, writes the zip to the chosen Uri,
 * and swaps the options for a done or error icon and message.
 */
package ch.android.launcher.backup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import ch.android.launcher.R
import com.google.android.material.snackbar.Snackbar

/**
 * Makes a backup: the user names it and ticks its parts, [startBackup] asks where to save it (a
 * document to create) and the backup is written there by [LawnchairBackup.create]. The result is
 * RESULT_OK with the backup's Uri as data.
 */
class NewBackupActivity : AppCompatActivity() {

    /**
     * The views load lazily through requireViewById, so they must not be touched before
     * setContentView in onCreate; an earlier touch throws.
     */
    private val nameField by lazy { requireViewById<AppCompatEditText>(R.id.backup_name) }
    private val dbCheckBox by lazy { requireViewById<CheckBox>(R.id.backup_homescreen) }
    private val prefsCheckBox by lazy { requireViewById<CheckBox>(R.id.backup_settings) }
    private val wallpaperCheckBox by lazy { requireViewById<CheckBox>(R.id.backup_wallpaper) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup)
        title = getString(R.string.backup_new_title)
        nameField.setText(getString(R.string.backup_default_name))
        requireViewById<Button>(R.id.backup_action).apply {
            setText(R.string.backup_create)
            setOnClickListener { startBackup() }
        }
    }

    /** The ticked parts as LawnchairBackup's content bits. */
    private fun contents(): Int {
        // Each ticked box ORs in its bit, so home screen plus wallpaper gives 1 or 4 = 5; nothing
        // ticked gives 0, which startBackup rejects.
        var contents = 0
        if (dbCheckBox.isChecked) contents = contents or LawnchairBackup.INCLUDE_HOMESCREEN
        if (prefsCheckBox.isChecked) contents = contents or LawnchairBackup.INCLUDE_SETTINGS
        if (wallpaperCheckBox.isChecked) contents = contents or LawnchairBackup.INCLUDE_WALLPAPER
        return contents
    }

    /**
     * A null text becomes "", and a name of only spaces trims to empty, so it counts as missing.
     */
    private fun backupName(): String = nameField.text?.toString()?.trim().orEmpty()

    /** Checks the name and parts, then asks for the file to write the backup to. */
    fun startBackup() {
        // The name is checked first, so when both the name and the parts are missing only the name
        // message shows.
        val error = when {
            backupName().isEmpty() -> R.string.backup_no_name
            contents() == 0 -> R.string.backup_no_parts
            else -> 0
        }
        if (error != 0) {
            Snackbar.make(requireViewById<View>(R.id.backup_content), error, Snackbar.LENGTH_SHORT).show()
            return
        }
        // The suggested file name is the trimmed name plus the extension, e.g. "Home.shed"; the
        // user may change it in the picker.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(LawnchairBackup.MIME_TYPE)
            .putExtra(Intent.EXTRA_TITLE, "${backupName()}.${LawnchairBackup.EXTENSION}")
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_LOCATION)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val location = data?.data
        // A cancelled picker or another request code leaves the screen and the activity's result
        // unchanged.
        if (requestCode != REQUEST_LOCATION || resultCode != Activity.RESULT_OK || location == null) return
        requireViewById<View>(R.id.backup_options).visibility = View.GONE
        val ok = LawnchairBackup.create(this, backupName(), contents(), location)
        requireViewById<ImageView>(R.id.backup_message_icon).apply {
            setImageResource(if (ok) R.drawable.ic_backup_done else R.drawable.ic_backup_error)
            visibility = View.VISIBLE
        }
        requireViewById<TextView>(R.id.backup_progress_text).apply {
            setText(if (ok) R.string.backup_created else R.string.backup_create_failed)
            visibility = View.VISIBLE
        }
        // On failure no result is set, so the caller receives the default RESULT_CANCELED.
        if (ok) setResult(Activity.RESULT_OK, Intent().setData(location))
    }

    companion object {
        /** Touched by app.backup.ClickHandler to load the class. */
        @JvmField
        val INIT_MARKER = 0
        const val REQUEST_LOCATION = 1
    }
}
