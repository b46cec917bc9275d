package navigation

import androidx.activity.OnBackPressedCallback
import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState
import com.welrovan.android.fenlerix.presentation.main.ui.onboarding.NewOnBoardingScreen

/**
 * A screen's back handler, by kind (the case of ui.callbacks.BackPressCallback, still out of the
 * build): 5, the onboarding (NewOnBoardingScreen) logs the back press of the fallback or welcome
 * step and stays open.
 */
class SyncContinuation(private val activity: NewOnBoardingScreen, private val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val viewModel = activity.viewModel ?: return
        if (viewModel.onBoardingState.value == ClockOnBoardingState.FALLBACK) {
            viewModel.logEvent("Onboarding_FallbackScreen_backButton_clicked")
        } else {
            viewModel.logEvent("Onboarding_WelcomeScreen_backButton_clicked")
        }
    }
}
