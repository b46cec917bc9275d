package com.android.launcher3.util

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream

/** Unpacks a zip archive (the daily-wallpaper set) into a folder. */
object DecompressUtils {

    /**
     * Writes each entry of the zip read from [input] under [targetFolder], keeping the entries'
     * folders; an entry that would land outside the folder is refused. Closes the input.
     */
    @JvmStatic
    fun unzip(input: InputStream, targetFolder: String) {
        val root = File(targetFolder).canonicalFile
        ZipInputStream(input.buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(root, entry.name).canonicalFile
                if (target != root && !target.path.startsWith(root.path + File.separator)) {
                    throw IOException("zip entry outside the target folder: ${entry.name}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }
}
