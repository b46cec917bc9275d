package ch.android.launcher.font.settingsui

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.FontEntry
import app.fontpicker.FontListAdapter
import app.fontpicker.KeyboardHidingScrollListener
import app.fontpicker.SettingsLazyInitializer
import ch.android.launcher.R
import ch.android.launcher.font.FontCache.TTFFont
import ch.android.launcher.font.FontPref
import com.android.launcher3.Utilities
import java.io.File
import java.util.Locale

/**
 * The font picker: lists the fonts ([FontListAdapter]), filters them by the search text, applies
 * the one picked to the font preference named by the `key` extra (the launcher's font by
 * default) and adds a font file the user opens (the add-font row, request 0). Leaving it after a
 * change restarts the launcher, which reads the font at start.
 */
@Suppress("UNCHECKED_CAST")
class FontSelectionActivity : AppCompatActivity() {

    /** The views the picker's helpers reach. */
    class Binding(val root: View, val search: EditText, val listResults: RecyclerView) {
        companion object {
            /** Inflates activity_font_selection. */
            @JvmStatic
            fun inflate(inflater: LayoutInflater): Binding {
                val root = inflater.inflate(R.layout.activity_font_selection, null)
                return Binding(root, root.requireViewById(R.id.font_search), root.requireViewById(R.id.list_results))
            }
        }
    }

    // The adapter, the views, the font preference of the `key` extra and the extra itself.
    private val adapter by lazy(SettingsLazyInitializer(this, 0) as () -> FontListAdapter)
    val binding by lazy(SettingsLazyInitializer(this, 1) as () -> Binding)
    val state by lazy(SettingsLazyInitializer(this, 2) as () -> FontPref)
    val keyLazy = lazy(SettingsLazyInitializer(this, 3) as () -> String?)
    private var changed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.font_picker_title)
        binding.listResults.layoutManager = LinearLayoutManager(this)
        binding.listResults.adapter = adapter
        binding.listResults.addOnScrollListener(KeyboardHidingScrollListener(this))
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                adapter.filterText = s.toString().trim().lowercase(Locale.getDefault())
                adapter.filterItems()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != 0 || resultCode != Activity.RESULT_OK || uri == null) return
        val file = importFont(uri)
        if (file == null) {
            Toast.makeText(this, R.string.font_import_failed, Toast.LENGTH_SHORT).show()
            return
        }
        adapter.addFont(TTFFont(this, file))
    }

    /** Copies the font file at [uri] into filesDir/customFonts; null when it is no font. */
    private fun importFont(uri: Uri): File? {
        val dir = File(filesDir, "customFonts").apply { mkdirs() }
        val file = File(dir, displayName(uri))
        return try {
            contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            Typeface.createFromFile(file)
            file
        } catch (e: Exception) {
            Log.w("FontSelectionActivity", "Unable to add font $uri", e)
            file.delete()
            null
        }
    }

    private fun displayName(uri: Uri): String {
        val name = try {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        } catch (e: Exception) {
            null
        } ?: uri.lastPathSegment ?: "font.ttf"
        return name.substringAfterLast('/')
    }

    override fun finish() {
        super.finish()
        if (changed && state.key == FontPref.GLOBAL) Utilities.restartLauncher(this)
    }

    companion object {
        /** Touched by the add-font row to load the class. */
        @JvmField
        val stable = 0

        /** Makes [font] the chosen font. */
        @JvmStatic
        fun applyFont(activity: FontSelectionActivity, font: FontEntry) {
            activity.state.setSelectedEntry(font)
            activity.changed = true
        }

        /** A font file just added is the one chosen. */
        @JvmStatic
        fun registerFont(activity: FontSelectionActivity, font: TTFFont) {
            applyFont(activity, font)
        }
    }
}
