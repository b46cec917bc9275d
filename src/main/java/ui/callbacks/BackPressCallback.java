/*
 * Handles the system back press for several screens, with one instance per activity and an action
 * code that picks the branch. Each branch casts the stored activity to the type that code expects,
 * so the action and the activity must match or a ClassCastException follows. Depending on the
 * screen, a branch finishes the activity, logs an analytics event, pushes view-model state, saves
 * settings in the background, or pops the fragment back stack. Some branches never finish the
 * activity, so a back press there only does what the branch does.
 */
package ui.callbacks;


import alarm.viewmodel.AlarmEditViewModel;
import alarm.viewmodel.RingtonePreviewViewModel;
import app.clock.onboarding.ClockSettingsViewModel;
import app.onboarding.OnboardingViewModel;
import fenlerix.timer.SaveTimerSettingsJob;
import fenlerix.timer.TimerSettingsViewModel;
import app.response.WallpaperViewModel;
import wallpaper.details.CategoriesFragment;
import wallpaper.details.WallpaperDetailFragment;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.android.weather.presentation.ui.home.WeatherInfoActivity;
import com.welrovan.android.wallpapers.R;
import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState;
import com.welrovan.android.fenlerix.presentation.alarm.ui.AddAlarmActivity;
import com.welrovan.android.fenlerix.presentation.alarm.ui.RecommendationsActivity;
import com.welrovan.android.fenlerix.presentation.alarm.ui.SelectRingtoneActivity;
import com.welrovan.android.fenlerix.presentation.hamburgermenu.HamBurgerMenuActivity;
import com.welrovan.android.fenlerix.presentation.main.ui.onboarding.NewOnBoardingScreen;
import com.welrovan.android.fenlerix.presentation.main.ui.onboarding.OnboardingStepsKt;
import com.welrovan.android.fenlerix.presentation.timer.ui.TimerSettingsActivity;
import com.welrovan.android.wallpapers.presentation.activities.WallpapersActivity;

// Shared back-press handler; the action selects which activity it serves.
public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Action codes: 0 weather info, 1 add alarm, 2 recommendations, 3 ringtone selection, 4
     * hamburger menu, 5 new onboarding, 6 timer settings, 7 carousel onboarding, and any other
     * value the wallpapers screen.
     */
    public final int action;
    public final AppCompatActivity activity;

    public BackPressCallback(AppCompatActivity appCompatActivity, int action) {
        // Registers the callback as enabled, so it takes over the back press from the moment it is
        // added.
        super(true);
        this.action = action;
        this.activity = appCompatActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        switch (this.action) {
            case 0:
                final WeatherInfoActivity weatherInfoActivity = (WeatherInfoActivity) activity;
                weatherInfoActivity.finish();
                // Applies the enter and exit animation resources right after finish, so they
                // replace the default transition.
                weatherInfoActivity.overridePendingTransition(2130772044, 2130771988);
                return;
            case 1:
                AddAlarmActivity addAlarmActivity = (AddAlarmActivity) activity;
                // The screen is closed before the view model is checked, so an unset view model
                // still closes it and then throws.
                addAlarmActivity.closeScreen();
                AlarmEditViewModel alarmViewModel = addAlarmActivity.viewModel;
                if (alarmViewModel == null) {
                    di.module.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The Alarm type logs the alarm event, and every other alarm type logs the
                // reminder event.
                String str = alarmViewModel.alarmType == AlarmType.Alarm ? "MinusOne_Alarm_Back_Click" : "MinusOne_Reminder_Back_Click";
                AlarmEditViewModel.logEvent(alarmViewModel, str, "Back Button", null, 28);
                return;
            case 2:
                ((RecommendationsActivity) activity).finish();
                return;
            case 3:
                RingtonePreviewViewModel ringtoneViewModel = ((SelectRingtoneActivity) activity).viewModel;
                if (ringtoneViewModel != null) {
                    // Republishes the selected ringtone to the play-state LiveData without
                    // finishing the activity. If the view model is null, the press does nothing.
                    ringtoneViewModel.playStateLiveData.setValue(ringtoneViewModel.selectedRingtone);
                    return;
                }
                return;
            case 4:
                HamBurgerMenuActivity hamburgerMenuActivity = (HamBurgerMenuActivity) activity;
                ClockSettingsViewModel clockSettingsViewModel = hamburgerMenuActivity.viewModel;
                if (clockSettingsViewModel != null) {
                    // The event is logged only when the view model exists, but the menu-closing
                    // hook and finish run either way.
                    ClockSettingsViewModel.logEvent$default(clockSettingsViewModel, "minusone_hamburger_back_click", null, null, 30);
                }
                hamburgerMenuActivity.onMenuClosing();
                hamburgerMenuActivity.finish();
                return;
            case 5:
                NewOnBoardingScreen newOnBoardingScreen = (NewOnBoardingScreen) activity;
                app.clock.onboarding.OnboardingViewModel onboardingViewModel = newOnBoardingScreen.getViewModel();
                // The FALLBACK state logs the fallback-screen event. Any other state, or a missing
                // view model (null is never FALLBACK), takes the welcome branch, which logs
                // nothing when the view model is null. The screen is not finished.
                if ((onboardingViewModel != null ? (ClockOnBoardingState) onboardingViewModel.getOnBoardingState().getValue() : null) == ClockOnBoardingState.FALLBACK) {
                    app.clock.onboarding.OnboardingViewModel onboardingViewModel2 = newOnBoardingScreen.getViewModel();
                    if (onboardingViewModel2 != null) {
                        app.clock.onboarding.OnboardingViewModel.trackEvent$default(onboardingViewModel2, "Onboarding_FallbackScreen_backButton_clicked", null, 14);
                    }
                } else {
                    app.clock.onboarding.OnboardingViewModel onboardingViewModel3 = newOnBoardingScreen.getViewModel();
                    if (onboardingViewModel3 != null) {
                        app.clock.onboarding.OnboardingViewModel.trackEvent$default(onboardingViewModel3, "Onboarding_WelcomeScreen_backButton_clicked", null, 14);
                    }
                }
                return;
            case 6:
                TimerSettingsActivity timerSettingsActivity = (TimerSettingsActivity) activity;
                TimerSettingsViewModel viewModel = timerSettingsActivity.getViewModel();
                // Starts the settings save on the view model's scope with the io dispatcher and
                // finishes at once, without waiting for the save to complete.
                di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher.io, null, new SaveTimerSettingsJob(viewModel, null), 2);
                timerSettingsActivity.finish();
                return;
            case 7:
                // The launcher's carousel onboarding (OnBoardingScreen) runs in NewOnBoardingScreen: its carousel view model.
                OnboardingViewModel onboardingViewModel4 = OnboardingStepsKt.getCarousel((NewOnBoardingScreen) activity);
                if (onboardingViewModel4 != null) {
                    OnboardingViewModel.logEvent$default(onboardingViewModel4, "Onboarding_WelcomeScreen_backButton_clicked", null, 6);
                    return;
                }
                return;
            default:
                WallpapersActivity wallpapersActivity = (WallpapersActivity) activity;
                // Which action runs depends on the fragment currently in the container.
                Fragment findFragmentById = wallpapersActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
                if (findFragmentById instanceof CategoriesFragment) {
                    // On the categories screen, back leaves the activity and skips the back-stack
                    // pop.
                    wallpapersActivity.finish();
                    return;
                } else if (findFragmentById instanceof WallpaperDetailFragment) {
                    // The detail screen logs its go-back event and then falls through to the pop,
                    // as does any other fragment or an empty container.
                    WallpaperViewModel wallpaperViewModel = ((WallpaperDetailFragment) findFragmentById).viewModel;
                    if (wallpaperViewModel != null) {
                        WallpaperViewModel.logEvent$default(wallpaperViewModel, "_image_goback_clicked", null, null, null, 61);
                    } else {
                        di.module.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                wallpapersActivity.getSupportFragmentManager().popBackStack();
                return;
        }
    }
}
