/*
 * A full-screen translucent dialog collects a one-to-five star rating and optional feedback text,
 * and it reports each step as a tracked event. onCreateView inflates the binding and wires the
 * listeners. A star tap enables submit, reveals the feedback group and repaints the stars through
 * updateStars, which stores the rating that submit later sends. Any of the three buttons sets
 * ctaActionDone, and onDismiss reads it to decide whether to also track a plain dismissal.
 * Submitting either swaps to a thank-you layout or closes the dialog, depending on a feature flag.
 */
package com.android.launcher3.inapprating

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.abtest.FeatureFlags
import common.hide
import app.connectivity.ViewExtensions.hideKeyboard
import common.show
import app.connectivity.CommonUtils.trackEvent
import com.android.launcher3.R
import com.android.launcher3.databinding.DialogInAppRatingBinding

class InAppRatingDialog : DialogFragment() {

    companion object {
        const val TAG = "##InAppRatingDialog##"
        /**
         * This value is the denominator of the character counter; the counter switches to the
         * error colour only when the length equals it exactly.
         */
        const val TEXT_LIMIT = 500
    }

    /**
     * This stays 0 until a star is tapped; updateStars then sets it to 1 through 5, and submit
     * sends whatever value it holds.
     */
    private var selectedStarRating: Int = 0
    private var starImageViews = listOf<AppCompatImageView>()
    /**
     * This becomes true once Not now, Submit or Okay is pressed, so onDismiss skips the dismissed
     * event for those exits.
     */
    private var ctaActionDone = false

    private var _binding: DialogInAppRatingBinding? = null
    /**
     * The cast throws if the binding is read before onCreateView or after onDestroy has set
     * _binding back to null.
     */
    private val binding: DialogInAppRatingBinding get() = _binding as DialogInAppRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the style in onCreate applies it before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeTranslucent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogInAppRatingBinding.inflate(layoutInflater)
        binding.apply {
            // The counter starts at zero, for example 0 of 500.
            tvTextLimit.text = getString(R.string.text_limit, 0, TEXT_LIMIT)
        }
        // The shown event fires each time the view is created, not once per fragment.
        trackEvent("minusone_five_star_ratings_prompt_shown")
        setListeners()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only exits that bypass the buttons are counted as dismissals, such as a backdrop tap or
        // back press.
        if (!ctaActionDone) {
            trackEvent("minusone_five_star_ratings_dismissed")
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            isCancelable = true
            // The window fills the screen and gets a transparent background, so the root view acts
            // as a tappable backdrop around the cards.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            context?.let {
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    private fun setListeners() {
        binding.apply {
            setStarRatingListeners()
            etFeedback.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}

                // The counter follows every edit. For example, 12 characters shows 12 of 500 in
                // grey, and 500 characters shows 500 of 500 in the error colour.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    context?.let { safeCtx ->
                        val textLength = text?.length ?: 0
                        tvTextLimit.text = getString(R.string.text_limit, textLength, TEXT_LIMIT)
                        if (textLength == TEXT_LIMIT) {
                            tvTextLimit.setTextColor(ContextCompat.getColor(safeCtx, R.color.error_text))
                        } else {
                            tvTextLimit.setTextColor(ContextCompat.getColor(safeCtx, R.color.grey_2))
                        }
                    }
                }
            })

            notNowBtn.setOnClickListener {
                trackEvent("minusone_five_star_ratings_prompt_not_now_click")
                ctaActionDone = true
                dismiss()
            }

            submitBtn.setOnClickListener {
                // The keyboard is hidden before the event is tracked and before the layout swaps
                // or closes.
                hideKeyboard(etFeedback)
                // The event carries the stored rating and the current feedback text.
                trackEvent(
                    "minusone_five_star_ratings_prompt_submit_click",
                    selectedStarRating,
                    etFeedback.text
                )
                ctaActionDone = true
                // With the flag on, the dialog stays open on the thank-you card. Because
                // ctaActionDone is already true, a later backdrop exit is not counted as a
                // dismissal.
                if (FeatureFlags.isEnabled("Five_Star_Ratings_Thanks_Card_Enable")) {
                    starRatingLayout.hide()
                    thankYouLayout.show()
                } else {
                    dismiss()
                }
            }

            okayBtn.setOnClickListener {
                trackEvent("minusone_five_star_ratings_thanks_okay_click")
                ctaActionDone = true
                dismiss()
            }

            // Tapping the backdrop closes without setting ctaActionDone, so onDismiss tracks it as
            // dismissed.
            root.setOnClickListener {
                dismiss()
            }
            // Giving the cards their own click listeners keeps taps on them from reaching the
            // root's dismiss handler.
            starRatingLayout.setOnClickListener {
                // do not dismiss the dialog
            }
            thankYouLayout.setOnClickListener {

            }
        }
    }

    private fun setStarRatingListeners() {
        binding.apply {
            starImageViews = listOf(ivStarOne, ivStarTwo, ivStarThree, ivStarFour, ivStarFive)

            // Star index 0 to 4 maps to rating index plus 1.
            starImageViews.forEachIndexed { index, starImageView ->
                starImageView.setOnClickListener {
                    // Only the first star tap enables submit at full opacity and reveals the
                    // feedback group; later taps skip both steps.
                    if (!submitBtn.isEnabled) {
                        submitBtn.isEnabled = true
                        submitBtn.alpha = 1f
                    }

                    if (feedbackGroup.visibility != View.VISIBLE) {
                        feedbackGroup.show()
                    }
                    updateStars(index + 1)
                }
            }
        }
    }

    /**
     * Every star below the rating is filled and the rest are cleared. For example, a rating of 3
     * fills indices 0, 1 and 2 and clears 3 and 4.
     */
    private fun updateStars(rating: Int) {
        selectedStarRating = rating
        starImageViews.forEachIndexed { index, imageView ->
            if (index < rating) {
                imageView.setImageResource(R.drawable.ic_star_selected)
            } else {
                imageView.setImageResource(R.drawable.ic_star_unselected)
            }
        }
    }
}
