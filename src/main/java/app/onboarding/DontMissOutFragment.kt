/*
 * Fills the onboarding "don't miss out" screen from the fallBackData of an OnboardingViewModel,
 * which is scoped to the hosting activity. It adds one text row per feature and attaches two click
 * listeners, then logs a shown event. The view model reference is dropped when the view is
 * destroyed and fetched again each time a view is created.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.binding.CardListBaseBinding
import app.ui.binding.TextBaseBinding
import app.base.BaseFragment

class DontMissOutFragment: BaseFragment<CardListBaseBinding>() {
    companion object Constants {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This is null between onDestroyView and the next onViewCreated, so every use goes through a
     * safe call.
     */
    @JvmField var viewModel: OnboardingViewModel? = null

    override fun createBinding(): CardListBaseBinding {
        return CardListBaseBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the provider is the activity, this is the same instance that the other
        // onboarding fragments in that activity receive.
        viewModel = ViewModelProvider(requireActivity()).get(OnboardingViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // It is fetched again because onDestroyView cleared it, and a fragment can get a new view
        // without onCreate running again.
        viewModel = ViewModelProvider(requireActivity()).get(OnboardingViewModel::class.java)
        viewModel?.content?.fallBackData?.let {
            binding.actionText.text = it.topText
            binding.icon.setImageResource(it.imageId)
            // LayoutInflater.from needs a non-null context, so the rows are skipped while the
            // fragment is detached.
            if (context != null) {
                // Existing children are cleared first, so the layout ends up with exactly one row
                // per featuresList entry; an empty list leaves it blank.
                binding.contentLayout.removeAllViews()
                // One inflated text row per item
                for (item in it.featuresList) {
                    val itemBinding = TextBaseBinding.inflate(LayoutInflater.from(context))
                    itemBinding.titleText.text = item
                    binding.contentLayout.addView(itemBinding.root)
                }
            }
        }
        // The same listener class is used for both views; the second argument is 0 for the
        // container and 1 for the title text.
        binding.container.setOnClickListener(DontMissOutClickListener(this@DontMissOutFragment, Constants.DEFAULT_VALUE))
        binding.titleText.setOnClickListener(DontMissOutClickListener(
            this@DontMissOutFragment,
            1
        ))
        // This is logged on every view creation, including ones after recreation.
        viewModel?.logEvent("Onboarding_DontMissOutScreen_Shown")
    }
}
