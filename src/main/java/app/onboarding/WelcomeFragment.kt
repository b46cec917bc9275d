/*
 * Runs the welcome onboarding pager. The OnboardingViewModel is fetched from the activity, its
 * carouselData is used to build the pager adapter, and the first carousel item fills the fixed
 * header texts. A dots indicator tracks the pager, and a Lottie animation loads asynchronously
 * into the image view. After four seconds a coroutine in viewModelScope sets the events LiveData
 * to true; the observer, registered for the view lifecycle, receives that value. The same observer
 * instance is removed in onDestroyView.
 */
package app.onboarding

import logging.AppLogger
import ch.android.launcher.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.base.BaseFragment
import app.ui.binding.OnboardingPagerBinding
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeFragment : BaseFragment<OnboardingPagerBinding>() {
    companion object Constants {
        const val DEFAULT_VALUE = 0
    }
    /**
     * This is used as the log tag for the lifecycle messages below.
     */
    @JvmField val tag = WelcomeFragment::class.java.simpleName
    /**
     * A single instance is kept so that removeObserver in onDestroyView matches the one passed to
     * observe.
     */
    private val observer = ViewPagerObserver(this)
    private val pageListener = OnboardingPageChangeCallback(this)
    /**
     * This stays null when the config or carouselData is null, and the pager is then given no
     * adapter.
     */
    private var pagerAdapter: OnboardingPagerAdapter? = null
    @JvmField var viewModel: OnboardingViewModel? = null

    override fun createBinding(): OnboardingPagerBinding {
        return OnboardingPagerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment has no activity yet, this stays null until onViewCreated tries again.
        viewModel = activity?.let { ViewModelProvider(it).get(OnboardingViewModel::class.java) }
    }

    override fun onDestroyView() {
        AppLogger.log(tag, "onDestroyView")
        // The observer must be removed before viewModel is set to null, because the reference is
        // needed to reach events.
        viewModel?.events?.removeObserver(observer)
        super.onDestroyView()
        viewModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel == null) viewModel = activity?.let { ViewModelProvider(it).get(OnboardingViewModel::class.java) }
        AppLogger.log(tag, "onViewCreated")
        viewModel?.getConfig()?.carouselData?.let {
            pagerAdapter = activity?.let { activity -> OnboardingPagerAdapter(activity, it) }
        }

        val carouselData = viewModel?.getConfig()?.carouselData
        // An empty list skips the header, so the texts keep their layout values.
        if (carouselData != null && carouselData.isNotEmpty()) {
            val firstItem = carouselData[0]
            binding.firstText.text = firstItem.headline
            binding.subtitleText.text = firstItem.subheadline
            binding.titleText.text = firstItem.footnote
        }
        binding.pager.adapter = pagerAdapter
        binding.pager.offscreenPageLimit = 1

        val dotsIndicator = binding.dotsIndicator
        val viewPager = binding.pager
        // The dots are attached after the adapter is set, so they reflect its item count.
        dotsIndicator.setViewPager2(viewPager)

        // A resource id of 0 removes the container's background.
        binding.container.setBackgroundResource(Constants.DEFAULT_VALUE)

        val result = LottieDrawable()
        val context = activity
        val job = LottieCompositionFactory.fromRawRes(context, R.raw.lottie_server_animation)
        // The composition is set only when loading finishes, so the drawable shown below starts
        // empty and fills in later.
        job.addListener { result.setComposition(it) }

        binding.animationView.setVisibility(View.VISIBLE)
        binding.animationView.setImageDrawable(result)

        viewModel?.let {
            // viewModelScope outlives the view, so after 4000 ms the value is set even if this
            // view has been destroyed. With the observer bound to viewLifecycleOwner, only a live
            // view reacts.
            it.viewModelScope.launch {
                delay(4000L)
                it.events?.value = true
            }
        }

        val pagerBinding = binding
        pagerBinding.pager.registerOnPageChangeCallback(pageListener)
        pagerBinding.container.setOnClickListener {
            // Each tap on the container moves the pager forward one page.
            pagerBinding.pager.currentItem = pagerBinding.pager.currentItem + 1
        }
        // Both policy links use one listener class; 0 marks the second text and 1 the third.
        pagerBinding.secondText.setOnClickListener(PolicyLinkClickListener(this@WelcomeFragment, Constants.DEFAULT_VALUE))
        pagerBinding.thirdText.setOnClickListener(PolicyLinkClickListener(
            this@WelcomeFragment,
            1
        ))
        // Registering with viewLifecycleOwner also stops delivery once this view is destroyed.
        viewModel?.events?.observe(viewLifecycleOwner, observer)
        viewModel?.logEvent("Onboarding_WelcomeScreen_shown")
    }
}
