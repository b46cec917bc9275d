package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.base.OnboardingActivity;
import app.connectivity.CommonUtils;

import com.welrovan.android.fenlerix.data.model.ClockOnBoardingState;
import com.welrovan.android.fenlerix.presentation.main.ui.onboarding.NewOnBoardingScreen;

/**
 * An activity result callback by kind: 17, OnboardingActivity's notification permission answer.
 * The prompt counts as shown ("notification_permission_dialog_shown"), the answer is reported, and
 * an onboarding waiting on the permission step moves on to the intro.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Boolean> {
    public final Object target;
    public final int kind;

    public ActivityResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        OnboardingActivity activity = (OnboardingActivity) target;
        activity.getPreferences().putBoolean("notification_permission_dialog_shown", true);
        CommonUtils.trackEvent$default(Boolean.TRUE.equals(granted) ? "Onboarding_NotificationPermission_Granted"
                : "Onboarding_NotificationPermission_Denied", null, null, null, null, null, 62);
        if (activity instanceof NewOnBoardingScreen) {
            NewOnBoardingScreen screen = (NewOnBoardingScreen) activity;
            if (screen.getViewModel() != null && screen.getViewModel().getState().getValue() == ClockOnBoardingState.PERMISSION) {
                screen.getViewModel().updateState(ClockOnBoardingState.INTRO);
            }
        }
    }
}
