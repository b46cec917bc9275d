/*
 * Shows one of three error layouts in an inflated card and reports retry taps. showError picks the
 * icon, texts and tile group for the given ErrorType and remembers that type; the retry button
 * hands the same type to errorListener and then hides the view. Texts come from string resources
 * lazily, resolved once each on first use.
 */
package com.welrovan.android.wallpapers.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.connectivity.hide
import app.connectivity.show
import app.layouts.ErrorCardBinding as CardBinding
import app.listener.ErrorListener
import states.ErrorType
import resources.ContextResourceProvider

class ErrorScreenView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    private val binding: CardBinding
    var errorListener: ErrorListener? = null
    /**
     * Last type passed to showError and sent to the listener on retry; NONE until the first call.
     */
    private var errorType: ErrorType = ErrorType.NONE

    /**
     * Each string is resolved once, on first read, through the view's context, and later showError
     * calls reuse it.
     */
    private val strNoNetworkTitle: String by lazy {
        ContextResourceProvider(
            ctx, com.welrovan.android.wallpapers.R.string.str_connect_to_network_title
        ).resolve()
    }
    private val strNoNetworkDesc: String by lazy {
        ContextResourceProvider(
            ctx, com.welrovan.android.wallpapers.R.string.str_connect_to_network_desc
        ).resolve()
    }
    private val strServerErrorTitle: String by lazy {
        ContextResourceProvider(
            ctx, com.welrovan.android.wallpapers.R.string.str_there_is_a_problem_title
        ).resolve()
    }
    private val strServerErrorDesc: String by lazy {
        ContextResourceProvider(
            ctx, com.welrovan.android.wallpapers.R.string.str_there_is_a_problem_desc
        ).resolve()
    }
    private val strImageLoadErrorDesc: String by lazy {
        ContextResourceProvider(
            ctx, com.welrovan.android.wallpapers.R.string.wallpaper_details_load_error
        ).resolve()
    }


    init {
        // Inflated without attaching, then added by hand; the binding wraps that added card.
        binding = CardBinding.bind(
            LayoutInflater.from(ctx)
                .inflate(com.welrovan.android.wallpapers.R.layout.card, this, false).also {
                    addView(it)
                })
        // The listener is told before the view hides itself; with a null listener the tap still
        // hides it.
        binding.retryButton.setOnClickListener {
            errorListener?.onClick(errorType)
            hide()
        }
        // Starts hidden until showError gets a type it handles.
        hide()
    }

    /** Drops the retry listener when the page that set it goes away. */
    fun onDestroy() {
        errorListener = null
    }

    /**
     * SERVER and NO_INTERNET show the full card with title and tiles, differing only in icon and
     * texts; IMAGE_LOAD shows just its icon and message. Any other type, NONE included, hides the
     * view but is still stored.
     */
    fun showError(errorType: ErrorType) {
        this.errorType = errorType
        when (errorType) {
            ErrorType.SERVER -> {
                binding.icon.setImageResource(com.welrovan.android.wallpapers.R.drawable.wifi_off)
                binding.title.text = strServerErrorTitle
                binding.title.show()
                binding.description.text = strServerErrorDesc
                binding.groupTiles.show()
                this.show()
            }

            ErrorType.NO_INTERNET -> {
                binding.icon.setImageResource(com.welrovan.android.wallpapers.R.drawable.ic_wifi_off)
                binding.title.text = strNoNetworkTitle
                binding.title.show()
                binding.description.text = strNoNetworkDesc
                binding.groupTiles.show()
                this.show()
            }

            ErrorType.IMAGE_LOAD -> {
                binding.icon.setImageResource(com.welrovan.android.wallpapers.R.drawable.ic_image)
                // Title and tiles are hidden explicitly because an earlier SERVER or NO_INTERNET
                // call may have shown them; the two full-card branches show them again for the
                // same reason.
                binding.title.hide()
                binding.description.text = strImageLoadErrorDesc
                binding.groupTiles.hide()
                this.show()
            }

            else -> {
                this.hide()
            }
        }
    }
}
