/*
 * Fills the "set default" onboarding screen with the icon, headline and subheadline from
 * setDefaultData in the activity-scoped OnboardingViewModel. It wires two click listeners and logs
 * a shown event. The view model is cleared in onDestroyView and looked up again in onViewCreated,
 * so it is only held while a view exists.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ui.binding.ListItemBaseBinding
import app.base.BaseFragment

class SetDefaultScreenFragment: BaseFragment<ListItemBaseBinding>() {
    companion object Constants {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This is null while there is no view, which is why each access uses a safe call.
     */
    @JvmField var viewModel: OnboardingViewModel? = null
    override fun createBinding(): ListItemBaseBinding {
        return ListItemBaseBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get<OnboardingViewModel>(OnboardingViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // It is looked up again because onDestroyView set it to null, and onCreate does not run
        // when only the view is recreated.
        viewModel = ViewModelProvider(requireActivity()).get<OnboardingViewModel>(OnboardingViewModel::class.java)
        // If content or setDefaultData is null, the views keep their layout values.
        viewModel?.content?.setDefaultData?.let {
            binding.icon.setImageResource(it.imageId)
            binding.actionText.text = it.headline
            binding.subtitleText.text = it.subheadline
        }
        // Both listeners share one class; 0 marks the container tap and 1 the title tap.
        binding.container.setOnClickListener(SetDefaultClickListener(this@SetDefaultScreenFragment, Constants.DEFAULT_VALUE))
        binding.titleText.setOnClickListener(SetDefaultClickListener(this@SetDefaultScreenFragment,
            1
        ))
        // This runs again on each view creation.
        viewModel?.logEvent("Onboarding_SetDefaultScreen_shown")
    }
}
