/*
 * Places Ad Manager banners into FrameLayout containers, preloads them, and sets size-matched
 * placeholder backgrounds. loadAdIntoContainer is the entry point: it hides the container when the
 * ad is off, uses a cached view when prefetched, reuses model.adView through applyMarginsAndLoad,
 * and otherwise hands off to displayAdWhenReady, which creates the view and posts AdLoadRunnable.
 * Each path sets an AdListenerBridge and calls GoogleAdsManager.attach before any load.
 * model.adView is the shared state: it is assigned before loading and detached from any old parent
 * before being added. resumeAd loads later, once only for deferred adaptive units after layout.
 */
package app.ads

import android.app.Application
import android.content.Context
import android.content.Context.WINDOW_SERVICE
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.BannerLayoutListener as AdLayoutChangeListener
import app.connectivity.hide
import app.connectivity.show
import app.googleads.AdListenerBridge
import app.googleads.GoogleAdsManager
import app.recents.AdLoadRunnable
import com.android.launcher3.AlarmBindingBase
import com.google.ads.mediation.e_2
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

object AdUtils {
    /**
     * SupervisorJob keeps one failed preload coroutine from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Serializes the background ad preloads
    val mutex = Mutex()

    @JvmStatic
    fun loadAdIntoContainer(adContainer: FrameLayout, model: AdConfig?, prefetched: Boolean, widgetVisible: Boolean, highRes: Boolean, isDarkTheme: Boolean) {
        // Hidden widgets, a binding without an ad yet and disabled units clear and hide the container so no stale ad stays
        // visible.
        if(!widgetVisible || model == null || !GoogleAdsManager.isEnableAd(model.adUnitId, widgetVisible)) {
            adContainer.removeAllViews()
            adContainer.hide()
            return
        }
        adContainer.show()
        if(prefetched) {
            // The result of fetch is not used here, unlike in preloadAd; lookup then yields the
            // cached view for this unit or null.
            AdCache.fetch(model.adUnitId, false, null)
            var adContext: AdManagerAdView? = AdCache.lookup(model.adUnitId, true) as AdManagerAdView?
            val sizes = model.sizes
            val isPrefetched = adContext != null // a cached view was already preloaded
            // With no cached view a fresh one is built and given the size-matched placeholder
            // until its ad arrives.
            if(adContext == null) {
                adContext = AdManagerAdView(adContainer.context)
                adContext.adUnitId = model.adUnitId
                adContext.setAdSizes(*sizes)
                backgroundForSizes(sizes)?.let { adContainer.setBackgroundResource(it) }
            }
            model.adView = adContext
            val eventSource = model.eventSource
            // A cached view is shown at once and another load for the same unit starts, so a later
            // display can find a cached view too.
            if(isPrefetched) {
                attachAdView(adContainer, adContext)
                loadAdInBackground(adContainer.context, model.adUnitId, sizes, eventSource)
                return
            }
            // For a fresh view this may replace the background set above: with highRes false it
            // picks the themed drawable instead.
            applyAdBackground(adContainer, model, highRes, isDarkTheme)
            // Kind 2 listener: once this view loads, it is attached to the container and another
            // load for the unit begins.
            val listener = AdContainerListener(adContainer, adContext, model)
            val adInfo = AdRequestInfo(adContext.adUnitId, model.adSource, eventSource)
            // The bridge is set before attach and load so the first callbacks already reach the
            // listener.
            adContext.adListener = AdListenerBridge(listener, adContext, adInfo)
            GoogleAdsManager.attach(adContext, adInfo, null)
            val adRequest = AdManagerAdRequest.Builder().build()
            GoogleAdsManager.load(adContext.context, adContext, adRequest)
            return
        }
        // Add preloaded ad View
        if (model.adView != null) {
            // An empty Rect means zero margins on every side.
            applyMarginsAndLoad(adContainer, Rect(), model, widgetVisible, highRes, isDarkTheme)
            return
        }
        // isEnable is passed as true because the enable check at the top has already passed.
        displayAdWhenReady(adContainer, model, widgetVisible, highRes, isDarkTheme, true)
    }

    @JvmStatic
    fun adaptiveSize(container: FrameLayout): AdSize {
        val display = (container.context.getSystemService(WINDOW_SERVICE) as WindowManager)
        val density = container.context.resources.displayMetrics.density
        var adWidthPixels = 0f

        // From API 30 the container's laid-out width is used, falling back to the window bounds
        // when it is still 0; older versions always take the full screen width.
        if (Build.VERSION.SDK_INT >= 30) {
            val bounds = display.currentWindowMetrics.bounds
            adWidthPixels = container.width.toFloat()

            // If the ad hasn't been laid out, default to the full screen width
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
        } else {
            adWidthPixels = Resources.getSystem().displayMetrics.widthPixels.toFloat()
        }
        // Pixels to dp, truncated: a 1080 px container at density 2.75 gives 392.7, so 392 dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(container.context, adWidth)
    }

    fun attachAdView(layout: FrameLayout, view: AdManagerAdView) {
        layout.background = null
        layout.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        // The view is detached first because addView throws if the child still has a parent.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params
        layout.addView(view, params)
    }

    @JvmStatic
    fun applyMarginsAndLoad(adContainer: FrameLayout, adContainerMargins: Rect, model: AdConfig, widgetVisible: Boolean, highRes: Boolean, isDarkTheme: Boolean) {
        // Disabled units get zero margins so the hidden container leaves no gap in the list.
        if(!GoogleAdsManager.isEnableAd(model.adUnitId, true)) {
            (adContainer.layoutParams as? RecyclerView.LayoutParams)?.setMargins(0, 0, 0, 0)
            adContainer.hide()
            return
        }

        // A hidden widget detaches the ad view but keeps model.adView so it can be reused later.
        if(!widgetVisible) {
            if(model.adView?.parent!=null) {
                (model.adView?.parent as ViewGroup).removeView(model.adView)
            }
            (adContainer.layoutParams as? RecyclerView.LayoutParams)?.setMargins(0, 0, 0, 0)
            adContainer.hide()
            return
        }

        (adContainer.layoutParams as? RecyclerView.LayoutParams)?.setMargins(adContainerMargins.left, adContainerMargins.top, adContainerMargins.right, adContainerMargins.bottom)
        applyAdBackground(adContainer, model, highRes, isDarkTheme)
        // Render ad from the available model
        model.adView?.let { adManagerAdView ->
            adManagerAdView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adContainer.removeAllViews()
            if(adManagerAdView.parent!=null) {
                (adManagerAdView.parent as ViewGroup).removeView(adManagerAdView)
            }
            adContainer.addView(adManagerAdView)
            model.adView = adManagerAdView

            // Kind 1: the view is already in the container, so on load the listener only clears
            // the placeholder and shows the frame.
            val listener = AdContainerListener(model, adContainer, 1)
            val adRequestInfo = AdRequestInfo(adManagerAdView.adUnitId, model.adSource, model.eventSource)
            adManagerAdView.adListener = AdListenerBridge(listener, adManagerAdView, adRequestInfo)
            GoogleAdsManager.attach(adManagerAdView, adRequestInfo, null)
            val context = adManagerAdView.context
            // The load is posted to the main looper instead of being run inline: DispatchRunnable
            // kind 12's body (DispatchRunnable itself stays out of the build, on Firebase Messaging).
            Handler(Looper.getMainLooper()).post { AdConfig.loadAd(context, adManagerAdView, AdManagerAdRequest.Builder().build()) }
        }
    }

    @JvmStatic
    fun displayAdWhenReady(adContainer: FrameLayout, model: AdConfig, widgetVisible: Boolean, highRes: Boolean, isDarkTheme: Boolean, isEnable: Boolean) {
        // isEnable true skips the GoogleAdsManager check, which the caller already made.
        val adAllowed = isEnable || GoogleAdsManager.isEnableAd(model.adUnitId, true)
        if(!adAllowed) {
            adContainer.hide()
            return
        }

        // Unlike applyMarginsAndLoad, this path clears the container without hiding it and keeps
        // model.adView.
        if (!widgetVisible) {
            if(model.adView?.parent!=null) {
                (model.adView?.parent as ViewGroup).removeView(model.adView)
            }
            adContainer.background = null
            adContainer.removeAllViews()
            return
        }

        if (model.adView == null) {
            adContainer.removeAllViews()
            val adView = AdManagerAdView(adContainer.context.applicationContext)
            model.adView = adView
            adView.adUnitId = model.adUnitId
            // Deferred ads get their adaptive size later, once the container is laid out
            if(!model.deferred) {
                adView.setAdSizes(*model.sizes)
                applyAdBackground(adContainer, model, highRes, isDarkTheme)
            }
            // Kind 0: on load the listener moves model.adView into the container and resets failed
            // and retries.
            val listener = AdContainerListener(model, adContainer, 0)
            model.adView?.apply {
                val adInfo = AdRequestInfo(adView.adUnitId, model.adSource, model.eventSource)
                adView.adListener = AdListenerBridge(listener, adView, adInfo)
                GoogleAdsManager.attach(adView, adInfo, null)
            }
        }

        val mainExecutor = Handler(Looper.getMainLooper())
        // Reached whether the view was just created or already existed; posting runs
        // AdLoadRunnable in a later main-thread message, after this call returns.
        mainExecutor.post(AdLoadRunnable(adContainer, model, highRes, isDarkTheme))
    }

    /**
     * Builds a new view on every call and never attaches it to a container; only the load is
     * started here.
     */
    fun loadAdInBackground(context: Context, adUnitId: String?, sizes: Array<AdSize>, eventSource: String?) {
        val view = AdManagerAdView(context)
        view.adUnitId = adUnitId
        view.setAdSizes(*sizes)
        val listener = e_2(adUnitId, view)
        // The request info carries an empty ad source for these background loads.
        val adInfo = AdRequestInfo(view.adUnitId, "", eventSource)
        view.adListener = AdListenerBridge(listener, view, adInfo)
        GoogleAdsManager.attach(view, adInfo, null)
        val adRequest = AdManagerAdRequest.Builder().build()
        GoogleAdsManager.load(context, view, adRequest)
    }

    /**
     * Preloads a banner for each ad unit with its sizes into AdCache, each through preloadAd under
     * the mutex, so the unit's next display finds one. Units without an id or sizes are skipped,
     * and preloadAd skips those with a live cached ad. The views are made and loaded on the main
     * thread.
     */
    fun preLoadAdViews(preLoadAdUnitIds: Map<String, Array<AdSize>>, context: Application, eventSource: String) {
        // For example, entries "" to [BANNER] and "u" to an empty array both drop out, so nothing
        // is launched.
        val units = preLoadAdUnitIds.entries.filter { it.key.isNotEmpty() && it.value.isNotEmpty() }
        if (units.isEmpty()) return
        // The views are created on Main; each unit gets its own child coroutine, and the mutex in
        // preloadAd runs them one at a time.
        scope.launch(Dispatchers.Main) {
            for (entry in units) {
                launch { preloadAd(entry as MutableMap.MutableEntry<String, Array<AdSize>>, context, eventSource) }
            }
        }
    }

    /**
     * Background drawable for the given ad sizes, or null when none fits.
     */
    fun backgroundForSizes(sizes: Array<AdSize>): Int? {
        // Example: [BANNER, MEDIUM_RECTANGLE] takes the medium-rectangle drawable and [BANNER,
        // LARGE_BANNER] the large-banner one; an empty array or a single other size, such as an
        // adaptive one, gives null.
        return when {
            sizes.size == 1 && sizes[0] == AdSize.MEDIUM_RECTANGLE -> 2131230873
            sizes.size == 1 && sizes[0] == AdSize.BANNER -> 2131230867
            sizes.size == 1 && sizes[0] == AdSize.LARGE_BANNER -> 2131230870
            sizes.size >= 2 -> if (sizes.contains(AdSize.MEDIUM_RECTANGLE)) 2131230873 else 2131230870
            else -> null
        }
    }

    fun logAdEvent(error: Int, event: String?, adSource: String, adUnitId: String, eventSource: String?) {
        // The event is run on AdExecutors.executor instead of inline; callers with no error code
        // pass -1.
        AdExecutors.executor.submit(AlarmBindingBase(error, event, adSource, adUnitId, eventSource))
    }

    @JvmStatic
    fun applyAdBackground(adContainer: FrameLayout, model: AdConfig, allowHiRes: Boolean, darkTheme: Boolean) {
        // Sets the placeholder background matching the ad sizes
        if (allowHiRes) {
            backgroundForSizes(model.sizes)?.let { adContainer.setBackgroundResource(it) }
            return
        }
        // Each case picks a dark or a light drawable; unlike backgroundForSizes, an empty or
        // unmatched list, such as one adaptive size, falls back to the banner pair.
        val background = when {
            model.sizes.size == 1 && model.sizes[0] == AdSize.MEDIUM_RECTANGLE -> if (darkTheme) 2131230872 else 2131230871
            model.sizes.size == 1 && model.sizes[0] == AdSize.BANNER -> if (darkTheme) 2131230866 else 2131230865
            model.sizes.size == 1 && model.sizes[0] == AdSize.LARGE_BANNER -> if (darkTheme) 2131230869 else 2131230868
            model.sizes.size >= 2 -> {
                val sizeSet = model.sizes.toHashSet()
                if (sizeSet.contains(AdSize.MEDIUM_RECTANGLE)) {
                    if (darkTheme) 2131230872 else 2131230871
                } else {
                    if (darkTheme) 2131230869 else 2131230868
                }
            }

            else -> if (darkTheme) 2131230866 else 2131230865
        }
        adContainer.setBackgroundResource(background)
    }

    fun resumeAd(model: AdConfig, view: FrameLayout, context: Context, enableAd: Boolean, isDarkTheme: Boolean) {
        // Nothing is loaded until a view has been created for the model.
        val adView = model.adView ?: return
        if(model.deferred) {
            if(view.parent!=null) {
                (view.parent as View).setPadding(0, 0, 0, 0)
            }
            // Adaptive sizes are applied once, after the container has been laid out
            if(view.isLaidOut && !view.isLayoutRequested) {
                // sizesApplied makes the adaptive sizing and its load happen once, however often
                // resumeAd runs.
                if(!model.sizesApplied) {
                    model.sizesApplied = true
                    adView.setAdSizes(adaptiveSize(view))
                    applyAdBackground(view, model, enableAd, isDarkTheme)
                    val adRequest = AdManagerAdRequest.Builder().build()
                    GoogleAdsManager.load(context, adView, adRequest)
                }
            } else {
                // Before layout, BannerLayoutListener receives the same model, view, flags and
                // context to use once the container changes layout.
                view.addOnLayoutChangeListener(AdLayoutChangeListener(model, view, adView, enableAd, isDarkTheme, context))
            }
            return
        }
        // Non-deferred units request a fresh ad on every resume.
        val adRequest = AdManagerAdRequest.Builder().build()
        GoogleAdsManager.load(context, adView, adRequest)
    }


}
