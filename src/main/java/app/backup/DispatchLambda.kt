package app.backup

import android.util.Log
import org.json.JSONArray
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import java.util.zip.ZipInputStream

/**
 * Kind 5 of app.actions.DispatchLambda (which stays out on the other kinds' classes): the lazy
 * preview of a [BackupSource], read from the `lcbkp` entry of its zip (a JSON array whose items
 * 1, 2 and 3 are the name, the parts and the time); null when the zip has none or can't be read.
 */
class DispatchLambda(val target: Any?, val tag: Int) : () -> Any? {
    override fun invoke(): Any? {
        val source = target as BackupSource
        val uri = source.uri
        try {
            val descriptor = source.context.contentResolver.openFileDescriptor(uri, "r")!!
            descriptor.use {
                ZipInputStream(FileInputStream(it.fileDescriptor)).use { zip ->
                    while (true) {
                        val entry = zip.nextEntry ?: return null
                        if (entry.name == "lcbkp") {
                            val json = JSONArray(String(zip.readBytes(), StandardCharsets.UTF_8))
                            return NoOpResult(json.getString(1), json.getInt(2), json.getString(3))
                        }
                    }
                }
            }
        } catch (th: Throwable) {
            Log.e("LawnchairBackup", "Unable to read zip for $uri", th)
            return null
        }
    }
}
