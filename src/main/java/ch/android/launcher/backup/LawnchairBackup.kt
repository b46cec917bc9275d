package ch.android.launcher.backup

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import androidx.preference.PreferenceManager
import org.json.JSONArray
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Writes a launcher backup: a zip holding the info entry `lcbkp` (JSON array: version, name, the
 * parts it holds, time), and, by the [contents] bits that app.backup.RestoreTask reads back,
 * `launcher.db` (1), the default preferences file (2) and `wallpaper.png` (4).
 */
object LawnchairBackup {
    const val TAG = "LawnchairBackup"
    const val VERSION = 1
    const val INFO_FILE = "lcbkp"
    const val WALLPAPER_FILE = "wallpaper.png"
    const val INCLUDE_HOMESCREEN = 1
    const val INCLUDE_SETTINGS = 2
    const val INCLUDE_WALLPAPER = 4
    const val MIME_TYPE = "application/vnd.lawnchair.backup"
    const val EXTENSION = "shed"

    /** Writes the backup named [name] to [location]; false when it could not be written. */
    @JvmStatic
    fun create(context: Context, name: String, contents: Int, location: Uri): Boolean {
        val timestamp = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(Date())
        val info = JSONArray().put(VERSION).put(name).put(contents).put(timestamp)
        // Values written with apply() reach the file before it is copied.
        PreferenceManager.getDefaultSharedPreferences(context).edit().commit()
        val dbFile = context.getDatabasePath("launcher.db")
        val prefsFile = File(context.cacheDir.parent, "shared_prefs/${context.packageName}_preferences.xml")
        return try {
            context.contentResolver.openOutputStream(location)!!.use { out ->
                ZipOutputStream(out).use { zip ->
                    zip.putNextEntry(ZipEntry(INFO_FILE))
                    zip.write(info.toString().toByteArray(Charsets.UTF_8))
                    zip.closeEntry()
                    if (contents and INCLUDE_HOMESCREEN != 0 && dbFile.exists()) addFile(zip, dbFile.name, dbFile)
                    if (contents and INCLUDE_SETTINGS != 0 && prefsFile.exists()) addFile(zip, prefsFile.name, prefsFile)
                    if (contents and INCLUDE_WALLPAPER != 0) {
                        wallpaper(context)?.let {
                            zip.putNextEntry(ZipEntry(WALLPAPER_FILE))
                            it.compress(Bitmap.CompressFormat.PNG, 100, zip)
                            zip.closeEntry()
                        }
                    }
                }
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to create backup at $location", e)
            false
        }
    }

    private fun addFile(zip: ZipOutputStream, name: String, file: File) {
        zip.putNextEntry(ZipEntry(name))
        file.inputStream().use { it.copyTo(zip) }
        zip.closeEntry()
    }

    private fun wallpaper(context: Context): Bitmap? = try {
        (WallpaperManager.getInstance(context).drawable as? BitmapDrawable)?.bitmap
    } catch (e: Exception) {
        Log.w(TAG, "No wallpaper to back up", e)
        null
    }
}
