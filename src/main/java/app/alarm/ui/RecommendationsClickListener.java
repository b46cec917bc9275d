/*
 * Dispatches the buttons of RecommendationsActivity: action 0 applies a fix, 1 declines it, and
 * any other value only closes the screen. For the first two, when the activity's from value is
 * set, a FixNowClickTracker carrying true or false is launched on the view model's IO dispatcher
 * before the activity finishes.
 */
package app.alarm.ui;

import alarm.viewmodel.FixNowClickTracker;

import alarm.viewmodel.SettingsViewModel;

import app.connectivity.CommonUtils;

import di.module.KotlinHelpers;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.MiscUtilsKt;

import com.welrovan.android.fenlerix.presentation.alarm.ui.RecommendationsActivity;

public final class RecommendationsClickListener implements View.OnClickListener {
    // Selects which button of the screen this listener serves
    public final int action;
    public final RecommendationsActivity activity;

    public RecommendationsClickListener(RecommendationsActivity recommendationsActivity, int i) {
        this.action = i;
        this.activity = recommendationsActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        RecommendationsActivity recommendationsActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = RecommendationsActivity.CLASS_INIT;
                KotlinHelpers.checkNotNullParameter(recommendationsActivity, "this$0");
                CommonUtils.applyFix(recommendationsActivity);
                String str = recommendationsActivity.from;
                // Tracking runs only when from is non-null; a null from skips it, but the fix has
                // already been applied.
                if (str != null) {
                    SettingsViewModel settingsViewModel = recommendationsActivity.viewModel;
                    // Unlike the other listeners, a null view model here is an error:
                    // throwUninitialized is called instead of the tracking being skipped.
                    if (settingsViewModel == null) {
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                    // The work is launched in the view model's scope, and finish is called right
                    // after without waiting for it.
                    KotlinHelpers.launch(ViewModelKt.getViewModelScope(settingsViewModel), settingsViewModel.dispatcher.io, null, new FixNowClickTracker(str, null, true), 2);
                }
                recommendationsActivity.finish();
                return;
            case 1:
                int i2 = RecommendationsActivity.CLASS_INIT;
                KotlinHelpers.checkNotNullParameter(recommendationsActivity, "this$0");
                MiscUtilsKt.declineFix(recommendationsActivity);
                String str2 = recommendationsActivity.from;
                if (str2 != null) {
                    SettingsViewModel settingsViewModel2 = recommendationsActivity.viewModel;
                    if (settingsViewModel2 == null) {
                        KotlinHelpers.throwUninitialized("viewModel");
                        throw null;
                    }
                    // Same as the apply branch, except that the fix is declined and the tracker
                    // gets false.
                    KotlinHelpers.launch(ViewModelKt.getViewModelScope(settingsViewModel2), settingsViewModel2.dispatcher.io, null, new FixNowClickTracker(str2, null, false), 2);
                }
                recommendationsActivity.finish();
                return;
            // Any action other than 0 or 1 closes the screen with no fix call and no tracking.
            default:
                int i3 = RecommendationsActivity.CLASS_INIT;
                KotlinHelpers.checkNotNullParameter(recommendationsActivity, "this$0");
                recommendationsActivity.finish();
                return;
        }
    }
}
