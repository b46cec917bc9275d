package com.android.launcher3.util

import android.app.WallpaperManager
import android.content.Context
import app.parcel.PrefsProvider
import java.io.File
import java.io.InputStream

/**
 * The daily-wallpaper set that WallpaperDownloadWorker unpacks into the app's files (the folder
 * named by the pref wallpaper_path): each tap on its home-screen shortcut takes the next picture
 * of the set, in name order, round and round (the pref daily_wallpaper_index keeps the last one).
 */
object DailyWallpaperUtils {
    private const val INDEX_KEY = "daily_wallpaper_index"

    /** The path of the set's next picture, or "" while there is no set. */
    @JvmStatic
    fun getNextWallpaperBitmap(context: Context): String {
        val store = PrefsProvider.get(context).store
        val folderName = store.getString("wallpaper_path", "")
        if (folderName.isNullOrEmpty()) return ""
        val files = File(context.filesDir, folderName).listFiles { file -> file.isFile }
            ?.sortedBy { it.name }.orEmpty()
        if (files.isEmpty()) return ""
        val next = (store.getInt(INDEX_KEY, -1) + 1).mod(files.size)
        store.putInt(INDEX_KEY, next)
        return files[next].absolutePath
    }

    /** Sets the picture read from [input] as the system wallpaper; closes the input. */
    @JvmStatic
    fun setWallpaperBitmap(context: Context, input: InputStream) {
        input.use { WallpaperManager.getInstance(context).setStream(it) }
    }
}
