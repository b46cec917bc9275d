/*
 * Handles clicks on the weather info screen, with the action code picking the branch: 0 retries
 * loading, 1 sends a back press, and any other value opens the info dialog. The retry branch needs
 * the activity's homeViewModel to be set and throws otherwise.
 */
package ui.callbacks;


import app.connectivity.ConnectivityTracker;
import app.weather.databinding.WeatherMainBinding;
import app.helpers.GeneralHelpers;
import app.weather4.WeatherViewModel;

import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.weather.presentation.ui.home.WeatherInfoActivity;

public final class WeatherInfoClickListener implements View.OnClickListener {
    public final int action;
    public final WeatherInfoActivity activity;

    public WeatherInfoClickListener(WeatherInfoActivity weatherInfoActivity, int i) {
        this.action = i;
        this.activity = weatherInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;

        WeatherInfoActivity activity;


        switch (i) {
            case 0:

                activity = this.activity;

                WeatherViewModel homeViewModel = activity.homeViewModel;
                if (homeViewModel == null) {
                    di.module.Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                    throw null;
                }
                ConnectivityTracker locationClient = homeViewModel.locationClient;
                // Hides the error layout and reloads only when the network check passes. With no
                // tracker or no network, only the click event below is stored.
                if (locationClient != null && locationClient.isConnectedToNetwork2()) {
                    ConstraintLayout errorRoot = (ConstraintLayout) ((WeatherMainBinding) activity.getBinding()).errorLayout.rootView;
                    GeneralHelpers.hideView(errorRoot);
                    WeatherViewModel viewModel = activity.homeViewModel;
                    if (viewModel != null) {
                        viewModel.reload();
                    } else {
                        di.module.Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                        throw null;
                    }
                }
                WeatherViewModel viewModel = activity.homeViewModel;
                if (viewModel != null) {
                    // The try-again click is stored whether or not a reload happened.
                    WeatherViewModel.storeValue(viewModel, "platform_weather_screen_tryagain_click", null, 30);
                    return;
                } else {
                    di.module.Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                    throw null;
                }

            case 1:

                activity = this.activity;
                // Goes through the dispatcher rather than calling finish, so the activity's
                // registered back callbacks handle the press.
                activity.getOnBackPressedDispatcher().onBackPressed();

                return;

            default:

                activity = this.activity;

                DebouncedDialogFragment dialog = (DebouncedDialogFragment) activity.infoDialog.getValue();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

                // Ignore taps that come within 1.5 s of the last shown dialog.
                if (SystemClock.elapsedRealtime() - dialog.lastShownAt >= 1500) {
                    // The timestamp is updated before the tag check, so a tap that finds the
                    // dialog already added still restarts the window. For example, after a tap at
                    // 10000 ms, a tap at 11000 is ignored and a tap at 11600 passes.
                    dialog.lastShownAt = SystemClock.elapsedRealtime();
                    Fragment fragment = supportFragmentManager.findFragmentByTag("WeatherInfoActivity");
                    // Shows the dialog only when no fragment with this tag is currently added,
                    // which prevents a second copy.
                    if (fragment == null || !fragment.isAdded()) {
                        dialog.show(supportFragmentManager, "WeatherInfoActivity");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
