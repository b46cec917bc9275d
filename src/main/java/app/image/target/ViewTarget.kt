/*
 * Adapts a View into an image-loading target. getSize works out the usable width and height from
 * layout params, measured size and padding through SizeDeterminer. It answers at once when both
 * are known and otherwise queues the callback behind one shared pre-draw listener. The current
 * request is stored as a view tag under a single id, so setRequest and getRequest pair up, and any
 * other object under that id is rejected.
 */
package app.image.target

import android.view.View
import app.image.request.DeliverBlock
import app.image.request.SizeReadyRequest
import com.android.weather.R
import kotlin.jvm.internal.Intrinsics

/**
 * A base implementation of [Target] that handles providing correct sizes for requests by listening
 * for the view it represents to be laid out.
 *
 * @param view The [View] to wrap.
 */
abstract class ViewTarget(val view: View) : AbstractTarget() {
    init {
        Intrinsics.checkNotNull(view, "Argument must not be null")
    }

    val sizeDeterminer = SizeDeterminer(view)


    final override fun getSize(cb: SizeCallback) {
        val determiner = sizeDeterminer
        val targetView = determiner.view
        val horizontalPadding = targetView.paddingLeft + targetView.paddingRight
        // Missing layout params count as 0, which resolveDimension treats as unset, so it falls
        // back to the measured width; for example, a params width of 200 with 10 padding on each
        // side gives 180.
        val paramWidth = targetView.layoutParams?.width ?: 0
        val currentWidth = determiner.resolveDimension(targetView.width, paramWidth, horizontalPadding)
        val verticalPadding = targetView.paddingTop + targetView.paddingBottom
        val paramHeight = targetView.layoutParams?.height ?: 0
        val currentHeight = determiner.resolveDimension(targetView.height, paramHeight, verticalPadding)
        // Wait for the next pre-draw pass while either dimension is still unknown
        if (currentWidth <= 0 && currentWidth != Int.MIN_VALUE || currentHeight <= 0 && currentHeight != Int.MIN_VALUE) {
            val callbacks = determiner.callbacks
            // The contains check keeps a callback that asks twice from being notified twice.
            if (!callbacks.contains(cb)) {
                callbacks.add(cb)
            }
            // Only one listener is registered per determiner; later waiting callbacks join the
            // shared list.
            if (determiner.preDrawListener == null) {
                val listener = ViewTargetPreDrawListener(determiner)
                determiner.preDrawListener = listener
                targetView.viewTreeObserver.addOnPreDrawListener(listener)
            }
        } else {
            (cb as SizeReadyRequest).onSizeReady(currentWidth, currentHeight)
        }
    }

    final override fun removeCallback(cb: SizeCallback) {
        sizeDeterminer.callbacks.remove(cb)
    }

    final override fun getRequest(): DeliverBlock? {
        val tag = view.getTag(R.id.glide_custom_view_target_tag)
        return if (tag is DeliverBlock) {
            tag
        } else if (tag != null) {
            throw IllegalArgumentException("You must not call setTag() on a view Glide is targeting")
        } else {
            null
        }
    }

    final override fun setRequest(request: DeliverBlock?) {
        view.setTag(R.id.glide_custom_view_target_tag, request)
    }

    final override fun toString(): String {
        return "Target for: $view"
    }
}
