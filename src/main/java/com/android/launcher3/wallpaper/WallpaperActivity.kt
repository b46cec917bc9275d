/*
 * Runs a short wallpaper-change animation launched from a launcher icon. On first creation it
 * places an animating view over the icon's source bounds and picks the next daily wallpaper file.
 * It applies that file as the wallpaper on a background executor, shows it at once in the
 * launcher's preview view, then finishes after one second. Transitions are disabled in onStart so
 * the overlay appears in place. The single-thread executor lives in the companion, so wallpaper
 * writes from successive launches run one at a time in submit order.
 */
package com.android.launcher3.wallpaper

import app.analytics.SearchAnalytics
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.android.launcher3.Launcher
import com.android.launcher3.R
import com.android.launcher3.Utilities
import com.android.launcher3.databinding.ActivityWallpaperBinding
import com.android.launcher3.util.DailyWallpaperUtils
import com.welrovan.android.model.CustomAnalyticsEvent
import text.StringSearch
import java.io.FileInputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WallpaperActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWallpaperBinding
    private var mLastClickTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallpaper)

        // A recreated activity skips all of this, including the delayed finish.
        if (savedInstanceState == null) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            binding.animatingView.visibility = View.VISIBLE
            val sourceBounds = intent.sourceBounds
            // Without the icon bounds or a running Launcher there is nothing to animate from, so
            // the activity closes at once.
            if (sourceBounds == null || Launcher.getLauncher(this) == null) {
                finish()
            } else {
                val lp = binding.animatingView.layoutParams as FrameLayout.LayoutParams
                lp.topMargin = sourceBounds.top - (Utilities.dpToPx(3))
                lp.leftMargin = sourceBounds.left
                // The view is made square from the bounds' width and lifted 3 dp. For bounds (100,
                // 400, 244, 560) it is 144 by 144 at left 100, with minimumWidth 160 taken from
                // the bounds' height.
                lp.height = sourceBounds.right - sourceBounds.left
                lp.width = sourceBounds.right - sourceBounds.left
                binding.animatingView.layoutParams = lp
                binding.animatingView.minimumWidth = sourceBounds.bottom - sourceBounds.top

                // Returning here leaves the animating view shown with no delayed finish posted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500){
                    return
                }
                mLastClickTime = SystemClock.elapsedRealtime()

                val newPath = DailyWallpaperUtils.getNextWallpaperBitmap(this)
                if (!StringSearch.isNullOrEmpty(newPath) && newPath.length > 0) {
                    // Applying the wallpaper runs off the main thread. The preview below reads the
                    // same file on its own, so the launcher updates without waiting for that task.
                    executor.submit(Runnable { setWallpaperFromFile(this, newPath) })

                    val wallpaperPreviewImage =
                        Launcher.getLauncher(this)!!.findViewById<View>(R.id.wallpaper_preview_home)
                    wallpaperPreviewImage!!.background = (Drawable.createFromPath(newPath))
                    Launcher.getLauncher(this)!!.shouldResetBackground = true
                }

                // Finishes after 1000 ms whether or not a new wallpaper path was found.
                Handler(Looper.getMainLooper()).postDelayed({ hideAnimatingViewAndFinish(this) }, 1000)

                SearchAnalytics.sendCustomEvent(
                    CustomAnalyticsEvent.Event.newEvent(
                        "wallpaper_icon_click"
                    )
                )
            }
        }
    }

    override fun onStart() {
        // Zero enter and exit animations open the activity without a transition, so only the
        // animating view is seen moving.
        overridePendingTransition(0, 0)
        super.onStart()
    }

    companion object {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()
        private fun hideAnimatingViewAndFinish(activity: WallpaperActivity) {
            activity.binding.animatingView.visibility = View.GONE
            activity.finish()
        }

        private fun setWallpaperFromFile(activity: WallpaperActivity, newPath: String) {
            DailyWallpaperUtils.setWallpaperBitmap(
                activity,
                FileInputStream(newPath)
            )
        }
    }
}
