package app.clock.onboarding

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.connectivity.CommonUtils
import app.connectivity.SharedPreferencesDataStore
import app.parcel.PrefsProvider
import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState
import dispatch.Dispatcher
import onboarding.OnboardingScreen

/**
 * The launcher onboarding's state (NewOnBoardingScreen): the step shown ([state], saved as
 * "Onboarding_state_pref" by SaveOnboardingStateJob) and the screen reached last ([currentScreen],
 * saved as "Onboarding_screen_pref" by SaveOnboardingScreenJob), over the app's default preferences.
 */
class OnboardingViewModel(val context: Application, val dispatcher: Dispatcher) : ViewModel() {

    private val store: SharedPreferencesDataStore by lazy {
        PrefsProvider.getInstance(context).store as SharedPreferencesDataStore
    }

    val state = MutableLiveData<ClockOnBoardingState>()

    /** [state] under the name the back handler reads. */
    val onBoardingState: MutableLiveData<ClockOnBoardingState> get() = state

    var currentScreen: OnboardingScreen? = null
        private set

    fun getPrefs(): SharedPreferencesDataStore = store
    fun prefs(): SharedPreferencesDataStore = store
    fun preferences(): SharedPreferencesDataStore = store

    fun emitState(newState: ClockOnBoardingState) = updateState(newState)

    /** Shows [newState] at once and saves its name in the background. */
    fun updateState(newState: ClockOnBoardingState) {
        state.value = newState
        di.module.Intrinsics.launch(viewModelScope, dispatcher.io, null, SaveOnboardingStateJob(this, newState, null), 2)
    }

    fun setOnboardingState(newState: ClockOnBoardingState) = updateState(newState)

    fun setScreen(screen: OnboardingScreen) {
        currentScreen = screen
        di.module.Intrinsics.launch(viewModelScope, dispatcher.io, null, SaveOnboardingScreenJob(this, screen, null), 2)
    }

    /** Sends the event (with the variant as "strvalue" when given) while the launcher is not the default home. */
    @JvmOverloads
    fun logEvent(eventName: String, variant: Any? = null) {
        if (store.getString("current_launcher_mode", "just_once") == "always") return
        CommonUtils.trackEvent(eventName, variant)
    }

    companion object {
        /** Java's default-argument form of [logEvent]: bit 2 of [mask] leaves the variant out. */
        @JvmStatic
        fun `trackEvent$default`(viewModel: OnboardingViewModel, eventName: String, variant: Any?, mask: Int) =
            viewModel.logEvent(eventName, if (mask and 2 != 0) null else variant)
    }
}

/** Picks the first onboarding step (OnBoardingStateLoader.kt) for the view model, when there is one. */
suspend fun OnBoardingStateLoader(viewModel: OnboardingViewModel?) {
    viewModel?.onBoardingStateLoader()
}
