/*
 * Routes the Ad Manager load, failure and open callbacks by a kind number fixed at construction.
 * Kind 0 moves model.adView into the frame and resets failed and retries. Kind 1 only clears the
 * placeholder background and shows the frame, because the view is already inside it. Any other
 * kind, which the constructor taking an AdManagerAdView creates as 2, attaches that view and
 * starts another load for the same unit.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.connectivity.show
import app.text.StringUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdContainerListener private constructor(
    private val container: FrameLayout,
    private val model: AdConfig,
    private val view: Any?,
    private val kind: Int
) : AdListener() {

    // kind 2：附加已加载的广告视图，并在后台再加载一个
    constructor(container: FrameLayout, view: AdManagerAdView, model: AdConfig) : this(container, model, view, 2)

    /**
     * Builds kind 0 or 1 with no view; AdUtils uses 0 for a view it has just created and 1 for one
     * it has already placed in the frame.
     */
    constructor(model: AdConfig, container: FrameLayout, kind: Int) : this(container, model, null, kind)

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                super.onAdLoaded()
                container.visibility = View.VISIBLE
                if (model.adView?.parent != null) {
                    (model.adView?.parent as ViewGroup).removeView(model.adView)
                }
                model.adView?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                container.background = null
                container.removeAllViews()
                container.addView(model.adView)
                model.failed = false
                model.retries = 0
            }

            1 -> {
                super.onAdLoaded()
                container.background = null
                model.failed = false
                container.show()
            }

            else -> {
                // The cast holds for kind 2, whose constructor is the only one that passes a view.
                AdUtils.attachAdView(container, view as AdManagerAdView)
                val context = container.context
                AdUtils.loadAdInBackground(context, model.adUnitId, model.sizes, model.eventSource)
            }
        }
    }

    /**
     * On failure kinds 0 and 1 reset failed to false, while any other kind only calls the base
     * method.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToLoad(error)
                model.failed = false
                StringUtils.release(view)
            }

            1 -> {
                // 不调用 super
                model.failed = false
            }

            else -> {
                super.onAdFailedToLoad(error)
            }
        }
    }

    override fun onAdOpened() {
        when (kind) {
            1 -> {
                super.onAdOpened()
                StringUtils.release(view)
            }

            else -> {
                super.onAdOpened()
            }
        }
    }
}
