package ch.android.launcher.backup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import app.backup.BackupSource
import app.backup.LoadAlarmSnooze
import app.backup.PreviewLoader
import app.backup.RestoreRunnable
import app.backup.RestoreTask
import com.google.android.material.snackbar.Snackbar
import ch.android.launcher.R

/**
 * Restores a backup: the backup (the intent's data, else a file the user opens) is read by
 * [PreviewLoader]; its name, time and parts are shown, and the restore button
 * (app.backup.ClickHandler type 1) runs app.backup.RestoreTask on the ticked parts. Started with
 * `success` = true it only says the restore is done.
 */
class RestoreBackupActivity : AppCompatActivity(), LoadAlarmSnooze {

    @JvmField
    val nameField: Lazy<AppCompatEditText> = lazy { requireViewById<AppCompatEditText>(R.id.backup_name) }
    @JvmField
    val dbCheckBox: Lazy<CheckBox> = lazy { requireViewById<CheckBox>(R.id.backup_homescreen) }
    @JvmField
    val prefsCheckBox: Lazy<CheckBox> = lazy { requireViewById<CheckBox>(R.id.backup_settings) }
    @JvmField
    val wallpaperCheckBox: Lazy<CheckBox> = lazy { requireViewById<CheckBox>(R.id.backup_wallpaper) }
    @JvmField
    val optionsView: Lazy<View> = lazy { requireViewById<View>(R.id.backup_options) }
    @JvmField
    val progressView: Lazy<View> = lazy { requireViewById<View>(R.id.backup_progress) }

    val restoreButton: Button by lazy { requireViewById<Button>(R.id.backup_action) }
    val progressText: TextView by lazy { requireViewById<TextView>(R.id.backup_progress_text) }

    /** After the restore the process ends; when set, this screen comes back to say it worked. */
    @JvmField
    var relaunch = true

    /** While set, back does not leave the screen. */
    var restoring = false

    lateinit var backup: BackupSource
    private var loader: PreviewLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup)
        title = getString(R.string.backup_restore_title)
        restoreButton.setText(R.string.backup_restore)
        restoreButton.setOnClickListener { startRestore() }
        progressText.setText(R.string.backup_restoring)
        if (intent.getBooleanExtra(EXTRA_SUCCESS, false)) {
            showMessage(R.drawable.ic_backup_done, R.string.backup_restore_done)
            Handler(Looper.getMainLooper()).postDelayed(RestoreRunnable(this, 0), 1500L)
            return
        }
        val uri = intent.data
        if (uri != null) {
            load(uri)
        } else {
            val pick = Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, BackupSource.mimeTypes)
            @Suppress("DEPRECATION")
            startActivityForResult(pick, REQUEST_OPEN)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_OPEN) return
        val uri = data?.data
        if (resultCode != Activity.RESULT_OK || uri == null) finish() else load(uri)
    }

    private fun load(uri: Uri) {
        optionsView.value.visibility = View.GONE
        progressView.value.visibility = View.VISIBLE
        backup = BackupSource(this, uri)
        loader = PreviewLoader(backup).also {
            it.listener = this
            it.requestPreview(true)
        }
    }

    /** Shows what the backup holds; only the parts it has can be ticked. */
    override fun onPreviewLoaded() {
        progressView.value.visibility = View.GONE
        val info = loader?.preview
        if (info == null) {
            showMessage(R.drawable.ic_backup_error, R.string.backup_invalid)
            return
        }
        optionsView.value.visibility = View.VISIBLE
        nameField.value.setText(info.name)
        requireViewById<TextView>(R.id.backup_timestamp).apply {
            text = info.timestamp
            visibility = View.VISIBLE
        }
        for ((box, bit) in listOf(dbCheckBox to LawnchairBackup.INCLUDE_HOMESCREEN,
            prefsCheckBox to LawnchairBackup.INCLUDE_SETTINGS, wallpaperCheckBox to LawnchairBackup.INCLUDE_WALLPAPER)) {
            val present = info.contents and bit != 0
            box.value.isEnabled = present
            box.value.isChecked = present
        }
        val images = info.previewImages
        val image = images?.first ?: images?.second
        if (image != null) {
            requireViewById<ImageView>(R.id.backup_preview).apply {
                setImageBitmap(image)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * The restore button (app.backup.ClickHandler type 1, which stays out on its other types'
     * classes): a name and at least one ticked part start [RestoreTask], else a message says
     * what is missing.
     */
    fun startRestore() {
        val message = when {
            nameField.value.text.isNullOrEmpty() -> R.string.backup_no_name
            !dbCheckBox.value.isChecked && !prefsCheckBox.value.isChecked && !wallpaperCheckBox.value.isChecked -> R.string.backup_no_parts
            else -> 0
        }
        if (message == 0) {
            RestoreTask(this, this).execute()
        } else {
            Snackbar.make(requireViewById<View>(R.id.backup_content), message, Snackbar.LENGTH_SHORT).show()
        }
    }

    /** Replaces the options by [icon] and the message [text]. */
    fun showMessage(icon: Int, text: Int) {
        optionsView.value.visibility = View.GONE
        progressView.value.visibility = View.GONE
        requireViewById<ImageView>(R.id.backup_message_icon).apply {
            setImageResource(icon)
            visibility = View.VISIBLE
        }
        progressText.setText(text)
        progressText.visibility = View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!restoring) super.onBackPressed()
    }

    companion object {
        /** Touched by app.backup.ClickHandler, RestoreTask and RestoreRunnable to load the class. */
        @JvmField
        val INIT_MARKER = 0
        const val EXTRA_SUCCESS = "success"
        const val REQUEST_OPEN = 1
    }
}
