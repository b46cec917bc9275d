package com.welrovan.android.fenlerix.presentation.main.ui.onboarding

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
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

/** The onboarding's first drawing: the welcome-screen event (LauncherModeCheckCoroutine) off the main thread. */
internal fun NewOnBoardingScreen.setupViews() {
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
 * OnboardingActivity posts, INTRO / SET_DEFAULT show the welcome step, the two chooser states ask
 * for the default home (HomeChooser: the role request, or the home settings without the role),
 * FALLBACK shows the fallback step and END finishes with 6516.
 */
internal fun NewOnBoardingScreen.showOnboardingState(state: ClockOnBoardingState?) {
    when (state) {
        ClockOnBoardingState.INTRO, ClockOnBoardingState.SET_DEFAULT -> showStep(OnboardingStepFragment.WELCOME)
        ClockOnBoardingState.FALLBACK -> showStep(OnboardingStepFragment.FALLBACK)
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

private fun NewOnBoardingScreen.showStep(step: String) {
    val current = supportFragmentManager.findFragmentById(R.id.fragment_holder)
    if (current is OnboardingStepFragment && current.step == step) return
    supportFragmentManager.beginTransaction()
        .setReorderingAllowed(true)
        .replace(R.id.fragment_holder, OnboardingStepFragment().apply { arguments = Bundle().apply { putString("step", step) } })
        .commitNow()
}

/**
 * One onboarding step: the welcome step's "Set as default" goes to the chooser; the fallback
 * step's "Set as default" offers the chooser again and "No thanks" ends the onboarding.
 */
class OnboardingStepFragment : Fragment() {
    val step: String get() = arguments?.getString("step") ?: WELCOME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val fallback = step == FALLBACK
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply {
                id = R.id.onboarding_title
                setText(if (fallback) R.string.onboarding_fallback_title else R.string.onboarding_welcome_title)
            })
            addView(TextView(context).apply {
                id = R.id.onboarding_subtitle
                setText(if (fallback) R.string.onboarding_fallback_subtitle else R.string.onboarding_welcome_subtitle)
            })
            addView(Button(context).apply {
                id = R.id.onboarding_set_default
                setText(R.string.onboarding_set_default)
                setOnClickListener {
                    val viewModel = (activity as NewOnBoardingScreen).viewModel
                    if (fallback) {
                        viewModel?.logEvent("Onboarding_FallbackScreen_SetDefault_Clicked")
                        viewModel?.updateState(ClockOnBoardingState.CHOOSER_FROM_FALLBACK)
                    } else {
                        viewModel?.logEvent("Onboarding_WelcomeScreen_SetDefault_Clicked ")
                        viewModel?.updateState(ClockOnBoardingState.CHOOSER_FROM_WELCOME)
                    }
                }
            })
            if (fallback) addView(Button(context).apply {
                id = R.id.onboarding_skip
                setText(R.string.onboarding_no_thanks)
                setOnClickListener {
                    val viewModel = (activity as NewOnBoardingScreen).viewModel
                    viewModel?.logEvent("Onboarding_FallbackScreen_No_Clicked")
                    viewModel?.updateState(ClockOnBoardingState.END)
                }
            })
        }
    }

    companion object {
        const val WELCOME = "welcome"
        const val FALLBACK = "fallback"
    }
}
