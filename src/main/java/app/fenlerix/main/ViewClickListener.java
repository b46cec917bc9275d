/*
 * Dispatches a view click to one of four screens, chosen by type: 0 a notification-permission
 * dialog, 1 the onboarding policy fragment, 2 the wallpapers fragment, and any other value an
 * error screen. The target is cast to the matching class on each click, so type and target must be
 * created as a pair. State such as the view model or the error type is read at click time, not at
 * construction.
 */
package app.fenlerix.main;

import app.alarm.binding.OnboardingPolicyBinding;
import app.clock.onboarding.OnboardingViewModel;
import app.clock.onboarding.SettingsAnalyticsViewModel;
import app.connectivity.ViewExtensions;
import app.onboarding2.OnboardingPolicyFragment;
import wallpaper.details.WallpapersFragment;
import di.module.Intrinsics;
import errors.ErrorType;
import listeners.ErrorListener;

import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState;
import com.welrovan.android.wallpapers.presentation.views.ErrorScreenView;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentKt;

public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                NotificationPermissionDialog dialog = (NotificationPermissionDialog) this.target;
                int requestCode = NotificationPermissionDialog.requestCode;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                SettingsAnalyticsViewModel settingsAnalyticsViewModel = dialog.viewModel;
                if (settingsAnalyticsViewModel != null) {
                    String from = dialog.from;
                    // The event name follows from: Alarm and Timer each map to their own continue
                    // event, and any other value logs an empty name.
                    SettingsAnalyticsViewModel.logEvent(settingsAnalyticsViewModel, Intrinsics.areEqual(from, "Alarm") ? "MinusOne_Alarm_NotificationPermissionRequest_Continue_Clicked" : Intrinsics.areEqual(from, "Timer") ? "MinusOne_Timer_NotificationPermissionRequest_Continue_Clicked" : "");
                    // An empty Bundle under NotificationPermissionResult signals to listeners for
                    // that key that the user continued, and the dialog is dismissed only after
                    // that.
                    FragmentKt.setFragmentResult(dialog, "NotificationPermissionResult", new Bundle());
                    dialog.dismiss();
                    return;
                }
                // Without a view model nothing is logged, no result is set and the dialog stays
                // open; the click ends in an exception.
                Intrinsics.throwUninitializedPropertyAccessException("notificationPermissionDialogViewModel");
                throw null;
            case 1:
                OnboardingPolicyFragment policyFragment = (OnboardingPolicyFragment) this.target;
                int policyRequestCode = OnboardingPolicyFragment.requestCode;
                Intrinsics.checkNotNullParameter(policyFragment, "this$0");
                OnboardingViewModel onboardingViewModel = policyFragment.viewModel;
                // Each use of the view model is skipped on its own when it is null, but the button
                // click below still happens.
                if (onboardingViewModel != null) {
                    onboardingViewModel.setOnboardingState(ClockOnBoardingState.CHOOSER_FROM_WELCOME);
                }
                OnboardingViewModel onboardingViewModel2 = policyFragment.viewModel;
                if (onboardingViewModel2 != null) {
                    OnboardingViewModel.trackEvent$default(onboardingViewModel2, "Onboarding_WelcomeScreen_SetDefault_Clicked ", null, 14);
                }
                ((OnboardingPolicyBinding) policyFragment.requireBinding()).button.performClick();
                return;
            case 2:
                WallpapersFragment wallpapersFragment = (WallpapersFragment) this.target;
                int defaultCode = WallpapersFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(wallpapersFragment, "this$0");
                ComponentActivity activity = wallpapersFragment.getActivity();
                // A fragment that is not attached has no activity, and the click is ignored.
                if (activity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        // Going through the dispatcher lets any registered back callbacks run
                        // before the default back handling.
                        onBackPressedDispatcher.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            default:
                ErrorScreenView errorScreenView = (ErrorScreenView) this.target;
                int flag = ErrorScreenView.unusedFlag;
                Intrinsics.checkNotNullParameter(errorScreenView, "this$0");
                switch (errorScreenView.errorType) {
                    case NO_INTERNET:
                        // The error type is reset before the retry callback, so another click
                        // while the screen is still shown matches NONE and does nothing. The view
                        // is hidden even when no listener is set.
                        errorScreenView.errorType = ErrorType.NONE;
                        ErrorListener errorListener = errorScreenView.errorListener;
                        if (errorListener != null) {
                            errorListener.onRetryNoInternet();
                        }
                        ViewExtensions.hide(errorScreenView);
                        return;
                    case SERVER:
                        errorScreenView.errorType = ErrorType.NONE;
                        ErrorListener errorListener2 = errorScreenView.errorListener;
                        if (errorListener2 != null) {
                            errorListener2.onRetryServer();
                        }
                        ViewExtensions.hide(errorScreenView);
                        return;
                    case IMAGE_LOAD:
                        errorScreenView.errorType = ErrorType.NONE;
                        ErrorListener errorListener3 = errorScreenView.errorListener;
                        if (errorListener3 != null) {
                            errorListener3.onRetryImageLoad();
                        }
                        ViewExtensions.hide(errorScreenView);
                        return;
                    // NONE and any other type leave the view as it is.
                    default:
                        return;
                }
        }
    }
}
