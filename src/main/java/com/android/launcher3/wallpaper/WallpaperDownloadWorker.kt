/*
 * Periodically downloads a wallpaper pack described by a remote config, unpacks it into the app's
 * files directory, and records its folder name and version in preferences. runAt schedules the
 * worker once a day. safeDoWork compares the config's version with the stored one and downloads
 * the zip through a callback API wrapped in a suspendable continuation. It then writes and unzips
 * the zip, saves the new path and version, deletes the zip and the previously stored entry, and
 * adds a wallpaper shortcut the first time a pack is installed. Failures while writing or
 * unzipping resume with retry before preferences change.
 */
package com.android.launcher3.wallpaper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.text.Html
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.welrovan.android.base.BaseLauncherWorker
import com.android.launcher3.BuildConfig
import com.android.launcher3.Launcher
import com.android.launcher3.R
import com.android.launcher3.util.DecompressUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import R.HttpRequests
import R.ResultCallback
import R.SuccessResponse
import R.SyncContinuation
import app.abtest.FeatureFlags
import app.connectivity.SharedPreferencesDataStore
import app.parcel.PrefsProvider
import java.io.InputStream
import java.util.concurrent.TimeUnit

class WallpaperDownloadWorker(
    private val context: Context, workParams: WorkerParameters
) : BaseLauncherWorker(context, workParams) {
    override suspend fun safeDoWork(): Result {
        // The stored version defaults to 0, so on a fresh install any config version above 1
        // triggers a download.
        val localVersion = (PrefsProvider.get(context).store as SharedPreferencesDataStore).getInt(
            "wallpaper_version_code", 0
        )

        val wallpaperJsonString =
            FeatureFlags.getString("wallpaper_url_config")
        // Gson returns null for a null or empty string, which the null check below treats as
        // nothing to do; malformed JSON throws from this call instead.
        val wallpaperConfig = Gson().fromJson(
            wallpaperJsonString, WallpaperConfig::class.java
        )

        // A download happens only when the config version is 2 or more, is newer than the stored
        // one, and names a folder. Otherwise the worker falls through to success at the bottom.
        if (wallpaperConfig != null
            && wallpaperConfig.version > 1
            && localVersion < wallpaperConfig.version
            && wallpaperConfig.fileName != null
        ) {
            // A missing URL alongside a newer version is treated as temporary, so WorkManager
            // retries. A URL that only becomes empty after HTML decoding ends the run with success
            // instead.
            if (TextUtils.isEmpty(wallpaperConfig.fileUrl)) {
                return Result.retry()
            }
            // Named by version: version 5 gives 5_wallpaper.zip, kept in the app's private files
            // directory.
            val initialWallpaperPath: String = wallpaperConfig.version.toString() + "_wallpaper.zip"
            // Html.fromHtml turns entities such as &amp; back into plain characters, because the
            // URL arrives inside a config string.
            val fileUrl = Html.fromHtml(wallpaperConfig.fileUrl).toString()
            if (fileUrl.isEmpty()) {
                return Result.success()
            }

            // Bridges the callback API into this suspend function. Each branch checks isActive
            // before resuming, so a cancelled or already resumed continuation is left alone.
            return suspendCancellableCoroutine { continuation ->
                HttpRequests.fetchWithCallback(fileUrl,
                    object : ResultCallback {
                        override fun onError(t: Throwable?) {
                            if (continuation.isActive) {
                                continuation.resume(Result.retry())
                            }
                        }

                        override fun onSuccess(result: SyncContinuation?) {
                            // A non-null result is cast to SuccessResponse, and its body's source
                            // is read as a stream. A null result leaves input null, which leads to
                            // retry below.
                            val resultBody =
                                if (result != null) (result as SuccessResponse).response.body!!.source()
                                else null
                            val input = resultBody?.inputStream()

                            if (input == null) {
                                if (continuation.isActive) {
                                    continuation.resume(Result.retry())
                                }
                            } else {
                                try {
                                    // openFileOutput in MODE_PRIVATE replaces any zip left by an
                                    // earlier attempt at the same version.
                                    writeToFile(initialWallpaperPath, input)
                                } catch (e: Exception) {
                                    if (continuation.isActive) {
                                        continuation.resume(Result.retry())
                                    }
                                    return
                                }

                                // Read before the new value is stored, so it still holds the
                                // previous pack's name for the deletion below.
                                val wallpaperPreference =
                                    (PrefsProvider.get(context).store as SharedPreferencesDataStore).getString(
                                        "wallpaper_path", ""
                                    )
                                val unzipFolderName = context.filesDir.absolutePath

                                try {
                                    // Extracted straight into filesDir. A failure here returns
                                    // retry before preferences change, so the stored version stays
                                    // old and the next run downloads again.
                                    DecompressUtils.unzip(
                                        context.openFileInput(initialWallpaperPath), unzipFolderName
                                    )
                                } catch (e: Exception) {
                                    if (continuation.isActive) {
                                        continuation.resume(Result.retry())
                                    }
                                    return
                                }

                                (PrefsProvider.get(context).store as SharedPreferencesDataStore).putString(
                                    "wallpaper_path",
                                    wallpaperConfig.fileName
                                )
                                (PrefsProvider.get(context).store as SharedPreferencesDataStore).putInt(
                                    "wallpaper_version_code",
                                    wallpaperConfig.version
                                )

                                // Deletes the downloaded zip first, then the entry named by the
                                // previous wallpaper_path value.
                                removeOldData(initialWallpaperPath)
                                removeOldData(wallpaperPreference)

                                // The flag is written before the Launcher check. The shortcut is
                                // therefore attempted on the first successful install only, even
                                // if no Launcher is running at that moment.
                                if (!(PrefsProvider.get(context).store as SharedPreferencesDataStore).getBoolean(
                                        "wallpaper_shortcut_created",
                                        false
                                    )
                                ) {
                                    (PrefsProvider.get(context).store as SharedPreferencesDataStore).putBoolean(
                                        "wallpaper_shortcut_created",
                                        true
                                    )
                                    val launcherIntent = Intent()
                                    launcherIntent.component = ComponentName(
                                        BuildConfig.APPLICATION_ID,
                                        WallpaperActivity::class.java.canonicalName!!
                                    )

                                    // Falls back to the fixed label when the package manager
                                    // cannot find the activity.
                                    val launcherAppName = try {
                                        val activityInfo =
                                            context.packageManager.getActivityInfo(
                                                launcherIntent.component!!, 0
                                            )
                                        activityInfo.nonLocalizedLabel.toString()
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        "Wallpaper"
                                    }
                                    val wallpaperIcon = BitmapFactory.decodeResource(
                                        context.resources,
                                        R.drawable.wallpaper
                                    )
                                    // The shortcut targets WallpaperActivity in this app's package
                                    // and carries icon_padding 12 as an extra.
                                    if (Launcher.getLauncher(context) != null) {
                                        launcherIntent.putExtra(
                                            "icon_padding", 12
                                        )
                                        Launcher.getLauncher(context)!!.addShortCutWithRank(
                                            launcherIntent,
                                            launcherAppName,
                                            wallpaperIcon,
                                            WALLPAPER_SHORTCUT_ID,
                                            false,
                                            Int.MAX_VALUE
                                        )
                                    }
                                }

                                // Success is reported only after the files and preferences have
                                // been updated.
                                if (continuation.isActive) {
                                    continuation.resume(Result.success())
                                }
                            }
                        }
                    }
                )


            }
        }

        // Reached only when there is no newer usable config; a download run returns from the
        // continuation above.
        return Result.success()
    }
    internal fun removeOldData(newPath: String?) {
        // Null or empty names are ignored, which covers wallpaper_path's empty default on a first
        // install.
        if (newPath != null && newPath.isNotEmpty()) {
            context.deleteFile(newPath)
        }
    }

    internal fun writeToFile(filePath: String?, input: InputStream) {
        val outputStream = context.openFileOutput(filePath, Context.MODE_PRIVATE)

        // use closes the output stream even if copying throws; the input is closed only after a
        // complete copy.
        outputStream.use {
            input.copyTo(it)
            input.close()
        }
    }

    companion object {
        internal val TAG = WallpaperDownloadWorker::class.java.simpleName

        @JvmStatic
        fun runAt(applicationContext: Context, initialDelay: Int) {
            // The work runs only while the device is connected and the battery is not low.
            val premiumNoteShowWorkConstraints = androidx.work.Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                .build()

            val workRequest =
                PeriodicWorkRequest.Builder(
                    WallpaperDownloadWorker::class.java,
                    24,
                    TimeUnit.HOURS
                )
                    .setInitialDelay(initialDelay.toLong(), TimeUnit.MINUTES)
                    .setConstraints(premiumNoteShowWorkConstraints)
                    .build()

            // A unique name with KEEP means that if work under this TAG is already scheduled, the
            // new request and its initialDelay are dropped. Calling runAt again therefore does not
            // reset the schedule.
            WorkManager.getInstance(applicationContext)
                .enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, workRequest)
        }

        const val WALLPAPER_SHORTCUT_ID: Long = 123422121
    }

    @Keep
    class WallpaperConfig {
        @SerializedName("version")
        var version: Int = 0

        @SerializedName("file_url")
        var fileUrl: String? = null

        /**
         * Filled from the JSON key unzip_folder_name. This value is saved as wallpaper_path and
         * deleted by name when a newer pack arrives.
         */
        @SerializedName("unzip_folder_name")
        var fileName: String? = null
    }
}
