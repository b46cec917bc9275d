package handlers

import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState
import com.welrovan.android.fenlerix.presentation.main.ui.onboarding.NewOnBoardingScreen
import com.welrovan.android.fenlerix.presentation.main.ui.onboarding.showOnboardingState

/**
 * A callback by kind: 19, the onboarding's state observer, moves NewOnBoardingScreen to the step
 * of each state.
 */
class ItemCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (target as NewOnBoardingScreen).showOnboardingState(value as ClockOnBoardingState?)
    }
}
