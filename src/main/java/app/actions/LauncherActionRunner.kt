/*
 * Every branch except type 7 reads store.launcherHolder, casts its b field to LawnchairLauncher
 * and acts only when the holder is non-null. Type 7 restarts through the store's context and needs
 * no holder. Every branch returns Unit, and unlisted types do nothing.
 */
package app.actions

import android.support.v4.media.session.i_2

import app.wallpaper.WallpaperLoader
import ch.android.launcher.LawnchairLauncher
import ch.android.launcher.views.LawnchairBackgroundView
import com.android.launcher3.Utilities
import kotlin.jvm.internal.Lambda

/**
 * Runs actions or creates objects from the preference store; type chooses which. The kinds here
 * act on the running launcher (notch, restart, background, recreate, reload, wallpaper); the rest of
 * the class, over classes this build lacks, is in LauncherActionRunner.2.kt.
 */
public class LauncherActionRunner(
    public val store: LauncherDataStore,
    public val type: Int,
) : Lambda<Any>(0), Function0<Any> {

    public override fun invoke(): Any {
        when (type) {
            4 -> {
                val d2: i_2? = store.launcherHolder
                if (d2 != null) {
                    (d2.b as LawnchairLauncher).updateNotchVisibility()
                }
                return Unit
            }
            7 -> {
                Utilities.restartLauncher(store.context)
                return Unit
            }
            9 -> {
                val d4: i_2? = store.launcherHolder
                if (d4 != null) {
                    // Only this branch treats b as nullable. The other branches cast it non-null,
                    // so a null b there throws instead of being skipped.
                    val lawnchairLauncher: LawnchairLauncher? = d4.b as LawnchairLauncher?
                    if (lawnchairLauncher != null) {
                        val lawnchairBackgroundView: LawnchairBackgroundView? = lawnchairLauncher.backgroundView
                        if (lawnchairBackgroundView != null) {
                            lawnchairBackgroundView.reloadBackground()
                        }
                    }
                }
                return Unit
            }
            10 -> {
                val d5: i_2? = store.launcherHolder
                if (d5 != null) {
                    val lawnchairLauncher: LawnchairLauncher = d5.b as LawnchairLauncher
                    // pendingRestart is a static flag on LawnchairLauncher, not a property of this
                    // holder's instance. While it is set, this branch does nothing.
                    if (!LawnchairLauncher.pendingRestart) {
                        lawnchairLauncher.recreate()
                    }
                }
                return Unit
            }
            12 -> {
                val d8: i_2? = store.launcherHolder
                if (d8 != null) {
                    (d8.b as LawnchairLauncher).model.forceReload(-1)
                }
                return Unit
            }
            21 -> {
                val d11: i_2? = store.launcherHolder
                if (d11 != null) {
                    val wallpaperLoader: WallpaperLoader = WallpaperLoader.getInstance(d11.b as LawnchairLauncher)
                    // The wallpaper load task is handed to the shared thread pool, so invoke
                    // returns before loading finishes. The loader instance comes from getInstance
                    // on the launcher.
                    Utilities.THREAD_POOL_EXECUTOR.execute(wallpaperLoader.loadTask)
                }
                return Unit
            }
            else -> {
                // The other kinds, over classes this build lacks, are in LauncherActionRunner.2.kt.
                return Unit
            }
        }
    }
}
