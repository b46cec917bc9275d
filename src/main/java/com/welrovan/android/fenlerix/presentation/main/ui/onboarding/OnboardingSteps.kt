package com.welrovan.android.fenlerix.presentation.main.ui.onboarding

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.abtest.FeatureFlags
import app.base.BaseFragment
import app.onboarding.DontMissOutFragment
import app.onboarding.OnboardingState
import app.onboarding.OnboardingViewModel as CarouselViewModel
import app.onboarding.SetDefaultScreenFragment
import app.onboarding.WelcomeFragment
import onboarding.AppIntroData
import onboarding.FallBackScreenData
import onboarding.IntroScreenItem
import onboarding.OnBoardingData
import onboarding.SetAsDefaultScreenData
import androidx.lifecycle.lifecycleScope
import app.base.LauncherModeCheckCoroutine
import app.base.OnboardingActivity
import app.base.OnboardingScreenAnalyticsCoroutine
import ch.android.launcher.R
import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding.OnboardingScreen

/** The onboarding's first drawing: the carousel's view model (followCarousel), the welcome-screen event (LauncherModeCheckCoroutine) off the main thread. */
internal fun NewOnBoardingScreen.setupViews() {
    followCarousel()
    @Suppress("UNCHECKED_CAST")
    lifecycleScope.launch(CoroutineDispatchers.background,
        block = LauncherModeCheckCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}

/** The settings-conversion event, tagged with the screen the user converted from. */
@Suppress("UNCHECKED_CAST")
internal suspend fun OnboardingActivity.sendOnboardingScreenAnalytics() {
    withContext(CoroutineDispatchers.background,
        OnboardingScreenAnalyticsCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}

/**
 * The step of each onboarding state: PERMISSION waits for the permission prompt that
 * OnboardingActivity posts, INTRO shows the carousel (WelcomeFragment), SET_DEFAULT the set-as-default
 * page (SetDefaultScreenFragment), the two chooser states ask for the default home (HomeChooser: the
 * role request, or the home settings without the role), FALLBACK shows DontMissOutFragment and END
 * finishes with 6516. The pages go in through OnboardingActivity.showFragment.
 */
internal fun NewOnBoardingScreen.showOnboardingState(state: ClockOnBoardingState?) {
    when (state) {
        ClockOnBoardingState.INTRO -> showPage(WelcomeFragment())
        ClockOnBoardingState.SET_DEFAULT -> showPage(SetDefaultScreenFragment())
        ClockOnBoardingState.FALLBACK -> showPage(DontMissOutFragment())
        ClockOnBoardingState.CHOOSER_FROM_WELCOME, ClockOnBoardingState.CHOOSER_FROM_FALLBACK -> {
            viewModel?.setScreen(
                if (state == ClockOnBoardingState.CHOOSER_FROM_FALLBACK) OnboardingScreen.SETTING_SCREEN_FROM_FALLBACK
                else OnboardingScreen.SETTING_SCREEN_FROM_WELCOME
            )
            app.launcher.helpers.LauncherUtils.sharedInstance.showChooser(this)
        }
        ClockOnBoardingState.END -> {
            viewModel?.setScreen(OnboardingScreen.EXIT)
            setResult(6516)
            finish()
        }
        else -> Unit
    }
}

private fun NewOnBoardingScreen.showPage(page: BaseFragment<*>) {
    if (supportFragmentManager.findFragmentById(R.id.fragment_holder)?.javaClass == page.javaClass) return
    OnboardingActivity.showFragment(this, page)
}

/**
 * The carousel pages' view model (app.onboarding.OnboardingViewModel, shared by the pages through
 * the activity): its content is the onboarding's texts and links, and the steps its pages choose
 * move the onboarding's own state: set-as-default and the chooser, the second chooser, the end.
 */
private fun NewOnBoardingScreen.followCarousel() {
    if (carousel.content == null) carousel.content = onBoardingData()
    carousel.state.observe(this, Observer<Any?> {
        when (it as OnboardingState?) {
            OnboardingState.SET_DEFAULT -> viewModel?.updateState(ClockOnBoardingState.SET_DEFAULT)
            OnboardingState.CHOOSER_FIRST_TIME -> viewModel?.updateState(ClockOnBoardingState.CHOOSER_FROM_WELCOME)
            OnboardingState.CHOOSER_SECOND_TIME -> viewModel?.updateState(ClockOnBoardingState.CHOOSER_FROM_FALLBACK)
            OnboardingState.END -> viewModel?.updateState(ClockOnBoardingState.END)
            else -> Unit
        }
    })
}

/** The carousel pages' view model, which the pages take from this activity. */
val NewOnBoardingScreen.carousel: CarouselViewModel
    get() = ViewModelProvider(this)[CarouselViewModel::class.java]

/** The carousel's content: three intro pages with the policy links, the set-as-default page, the fallback page. */
private fun Context.onBoardingData(): OnBoardingData {
    val pages = arrayListOf(
        IntroScreenItem(R.drawable.home_wallpaper_icon, getString(R.string.onboarding_page_home), getString(R.string.onboarding_page_home_sub), getString(R.string.onboarding_page_note)),
        IntroScreenItem(R.drawable.clock_tab_icon, getString(R.string.onboarding_page_clock), getString(R.string.onboarding_page_clock_sub), getString(R.string.onboarding_page_note)),
        IntroScreenItem(R.drawable.ic_weather_clear_day, getString(R.string.onboarding_page_weather), getString(R.string.onboarding_page_weather_sub), getString(R.string.onboarding_page_note))
    )
    return OnBoardingData(
        AppIntroData(FeatureFlags.getString("privacy_policy_url"), FeatureFlags.getString("terms_of_service_url"), pages),
        SetAsDefaultScreenData(R.drawable.ic_launcher, getString(R.string.onboarding_welcome_title), getString(R.string.onboarding_welcome_subtitle)),
        FallBackScreenData(getString(R.string.onboarding_fallback_title), resources.getStringArray(R.array.onboarding_fallback_features), R.drawable.ic_launcher)
    )
}
