/*
 * Runs an onboarding activity whose exit path depends on the stored "current_launcher_mode"
 * preference. onCreate gets the view model from the app component's factory, reads the stored
 * variant, shows the layout, observes the view model's state and registers a back callback. On
 * each resume, the mode "always" sends analytics and finishes the activity through handleResult.
 * Any other mode turns a chooser state into FALLBACK. On destroy, the same preference chooses
 * between a conversion screen and EXIT, and currentScreen and state live in the shared view model.
 */
package com.welrovan.android.fenlerix.presentation.main.ui.onboarding

import di.ComponentLocator
import components.AppComponent
import onboarding.OnboardingScreen
import app.base.OnboardingActivity
import app.viewmodel.DaggerViewModelFactory as ViewModelFactory
import app.clock.onboarding.OnBoardingStateLoader
import app.clock.onboarding.OnboardingViewModel
import app.ui.binding.EmptyBaseBinding
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState
import handlers.ItemCallback
import dispatchers.CoroutineDispatchers
import ui.callbacks.BackPressCallback as SyncContinuation
import logging.AppLogger
import observer.LiveDataObserver
import kotlinx.coroutines.launch

open class NewOnBoardingScreen : OnboardingActivity() {

    companion object {
        /**
         * Used both when the preference key is absent and when the view model is null.
         */
        const val DEFAULT_VARIANT = 0
    }

    /**
     * This lateinit field must be assigned before ViewModelProvider reads it, which happens only
     * when the component lookup below returns a component.
     */
    private lateinit var viewModelFactory: ViewModelFactory
    /**
     * Every use goes through safe calls, so while this is null each view-model step becomes a
     * no-op.
     */
    var viewModel: OnboardingViewModel? = null
    private var binding: EmptyBaseBinding? = null
    /**
     * Read once in onCreate and attached only to the fallback-shown log event.
     */
    private var variant: Int = DEFAULT_VARIANT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentLocator.findComponent(this)?.let {
            viewModelFactory = (it as AppComponent).viewModelFactory()
        }
        binding = EmptyBaseBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[OnboardingViewModel::class.java]
        viewModel?.viewModelScope?.launch {
            OnBoardingStateLoader(viewModel)
        }
        // The chained elvis makes a missing view model, missing preferences or a missing key all
        // yield DEFAULT_VARIANT.
        variant = viewModel
            ?.preferences()
            ?.getInt("onboarding_variant", DEFAULT_VARIANT) ?: DEFAULT_VARIANT
        setContentView(binding?.root)
        setupViews()
        // The observer uses this activity as lifecycle owner, so LiveData detaches it when the
        // activity is destroyed.
        viewModel?.state?.run {
            observe(
                this@NewOnBoardingScreen,
                LiveDataObserver(9, ItemCallback(this@NewOnBoardingScreen, 19))
            )
        }
        AppLogger.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        this.onBackPressedDispatcher.addCallback(SyncContinuation(this, 5))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A missing mode reads as "just_once", so only an explicit "always" takes the conversion
        // branch.
        if ( viewModel?.preferences()?.getString("current_launcher_mode", "just_once") == "always") {
            sendExitConversionEvent()
        } else {
            viewModel?.setScreen(OnboardingScreen.EXIT)
        }

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if ( viewModel?.preferences()?.getString("current_launcher_mode", "just_once") == "always") {
            // lifecycleScope cancels the analytics job if the activity is destroyed. handleResult
            // does not wait for it and finishes the activity at once.
            lifecycleScope.launch(CoroutineDispatchers.background) { sendOnboardingScreenAnalytics()  }
            handleResult(6514)
        } else {
            // Example: resuming in CHOOSER_FROM_WELCOME logs the fallback screen with the variant
            // and moves to FALLBACK, so a later resume in FALLBACK changes nothing.
            if (viewModel?.state?.value == ClockOnBoardingState.CHOOSER_FROM_WELCOME || viewModel?.state?.value == ClockOnBoardingState.CHOOSER_FROM_FALLBACK) {
                viewModel?.logEvent("Onboarding_FallbackScreen_shown",variant)
                viewModel?.updateState(ClockOnBoardingState.FALLBACK)
            }
        }
    }

    private fun handleResult(resultCode: Int) {
        when (resultCode) {
            99 -> {
                // The settings screen records which chooser led here, so sendExitConversionEvent
                // can map it to the matching conversion screen.
                if (viewModel?.state?.value == ClockOnBoardingState.CHOOSER_FROM_FALLBACK)
                    viewModel?.setScreen(OnboardingScreen.SETTING_SCREEN_FROM_FALLBACK)
                else
                    viewModel?.setScreen(OnboardingScreen.SETTING_SCREEN_FROM_WELCOME)

                Intent(Settings.ACTION_HOME_SETTINGS).apply {
                    // The settings intent is started with the NEW_TASK flag added.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(this)
                }
                viewModel?.logEvent("Onboarding_SettingScreen_shown")
            }

            // Both codes mark EXIT, pass the code back as the activity result and close the
            // screen.
            6514, 6516 -> {
                viewModel?.setScreen(OnboardingScreen.EXIT)
                setResult(resultCode)
                finish()
            }

        }
    }

    private fun sendExitConversionEvent() {
        // If currentScreen is neither settings screen, the screen is left unchanged.
        if (viewModel?.currentScreen == OnboardingScreen.SETTING_SCREEN_FROM_FALLBACK) {
            viewModel?.setScreen(OnboardingScreen.EXIT_PLU_CONVERT_FROM_FALLBACK)
        } else if (viewModel?.currentScreen == OnboardingScreen.SETTING_SCREEN_FROM_WELCOME) {
            viewModel?.setScreen(OnboardingScreen.EXIT_PLU_CONVERT_FROM_WELCOME)
        }
    }

}
