/*
 * Shows a one-off hint overlay that points at an anchor view: a text label and a Lottie view are
 * placed just above the anchor's screen position, the overlay fills its parent inside the
 * launcher's drag layer, and a stored flag records that the hint was shown. The companion's
 * showAnimation builds the view and calls show. Any click on the overlay, or any touch intercepted
 * by the controller, calls handleClose, which removes the overlay from the drag layer. mIsOpen
 * links the two, so a second close does nothing.
 */
package com.android.launcher3.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.android.launcher3.AbstractFloatingView
import com.android.launcher3.Launcher
import com.android.launcher3.databinding.ViewFavouriteShortcutInfoBinding
import com.android.launcher3.userevent.nano.LauncherLogProto
import app.connectivity.SharedPreferencesDataStore
import app.parcel.PrefsProvider
import com.android.launcher3.Utilities.dpToPx

class FavoriteShortcutInfoView
constructor(context: Context, attrs: AttributeSet?) :
    AbstractFloatingView(context, attrs, 0) {
    private var binding: ViewFavouriteShortcutInfoBinding? = null
    // Resolved once from the constructor's context, so showAnimation must pass a Launcher. If this
    // is null, show adds nothing to a drag layer and handleClose removes nothing.
    private var launcher: Launcher? = Launcher.getLauncher(getContext())

    init {
        initView(context)
    }

    private fun initView(context: Context?) {
        binding =
            ViewFavouriteShortcutInfoBinding.inflate(LayoutInflater.from(context), this, true)
        val binding = binding
        binding?.let {
            it.root.setOnClickListener {
                handleClose(false)
            }
        }
    }

    override fun logActionCommand(command: LauncherLogProto.Action.Command) {}

    private fun show(anchorView: View) {
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Set before adding the view so that handleClose will later remove it; handleClose acts
        // only while this is true.
        mIsOpen = true
        launcher?.dragLayer?.addView(this)
        binding?.let {
            val underLineLayout = binding?.msgTv
            val lottieView = it.favIconLottie
            if (underLineLayout != null && lottieView != null) {
                // A spec of 0 is UNSPECIFIED, so the label is measured at its natural size. That
                // gives measuredWidth and measuredHeight for the placement below before any layout
                // pass has run.
                underLineLayout.measure(0, 0)
                val lottieHeight = dpToPx(LOTTIE_HEIGHT_IN_PIXELS)
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                val anchorRect = Rect(
                    location[0],
                    location[1],
                    location[0] + anchorView.width,
                    location[1] + anchorView.height
                )
                val displayMetrics = Resources.getSystem().displayMetrics
                val screenWidth: Int = displayMetrics.widthPixels

                // fill text top label
                var params = underLineLayout.layoutParams as FrameLayout.LayoutParams
                // Example: with screenWidth 1080, an anchor spanning x 900 to 1000 and a 300 px
                // label, 900 + 300 >= 1080. The label is then right-aligned to the anchor at
                // leftMargin 700. Otherwise it starts at the anchor's left edge.
                if (anchorRect.left + underLineLayout.measuredWidth >= screenWidth) {
                    params.leftMargin = anchorRect.right - underLineLayout.measuredWidth
                } else {
                    params.leftMargin = anchorRect.left
                }
                // The label sits above the Lottie area. If dpToPx(60) is 180, a 100 px label over
                // an anchor whose top is 1500 gets topMargin 1500 - 100 - 198 = 1202.
                params.topMargin = anchorRect.top - underLineLayout.measuredHeight - (lottieHeight * 1.1).toInt()
                underLineLayout.layoutParams = params

                // fill lottie
                params = lottieView.layoutParams as FrameLayout.LayoutParams
                params.leftMargin = anchorRect.left + dpToPx(8)
                // With the same numbers, the Lottie view starts at 1500 - 243 = 1257, and 8 dp
                // right of the anchor's left edge.
                params.topMargin = anchorRect.top - (lottieHeight * 1.35).toInt()
                lottieView.layoutParams = params
            }
        }

        val prefsProvider = PrefsProvider.get(  context )
        val dataStore = prefsProvider?.store as SharedPreferencesDataStore?
        if (dataStore != null) {
            dataStore.putBoolean(
                "animation_favourite_shortcut_shown",
                true
            )
        }
    }

    override fun handleClose(animate: Boolean) {
        // Guarded so repeated closes, from a click and a touch in a row, remove the view only
        // once.
        if (mIsOpen) {
            mIsOpen = false
            launcher?.dragLayer?.removeView(this)
        }
    }

    override fun isOfType(type: Int): Boolean {
        // Matches any type mask with bit 0x8000 set, so queries that combine several types also
        // find this view.
        return (type and 0x8000) != 0
    }

    override fun onControllerInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Any touch the controller sees closes the overlay. Returning false leaves the touch
        // un-intercepted, so it still reaches the views underneath.
        handleClose(false)
        return false
    }

    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        return false
    }

    companion object {
        private const val LOTTIE_HEIGHT_IN_PIXELS = 60
        @JvmStatic
        fun showAnimation(launcher: Launcher, anchor: View) {
            val openFolderPopup = FavoriteShortcutInfoView(
                launcher, null
            )
            // show adds the view to the drag layer itself; the drag layer is what keeps the
            // instance afterwards.
            openFolderPopup.show(anchor)
        }
    }
}
