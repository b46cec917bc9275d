/*
 * Routes three kinds of framework callbacks on the main clock screen back to ClockMainView:
 * activity results, bottom navigation selection and window insets. The kind code chooses how an
 * activity result is handled: 0 forwards it to the new-alarm result handler, and any other value
 * processes it as a clock settings result. Navigation selection goes to a static helper on
 * ClockMainView. The insets handler sizes the top spacer and bottom overlay views from the system
 * bar insets.
 */
package app.fenlerix.main;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.os.BundleCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelKt;

import app.alarm.binding.MainActivityBinding;
import com.google.android.material.navigation.NavigationBarView;
import com.welrovan.android.fenlerix.data.model.ClockSettingUIModel;
import com.welrovan.android.sidebar.SidebarHost;
import dispatchers.CoroutineDispatchers;
import java.util.Objects;
import di.module.Intrinsics;
import app.clock.onboarding.ClockSettingsViewModel;
import app.clock.onboarding.TimeFormatSaverKt;
import kotlin.coroutines.Continuation;

public final class MainScreenCallbacks implements ActivityResultCallback, NavigationBarView.OnItemSelectedListener, OnApplyWindowInsetsListener {
    /**
     * Read only by onActivityResult; it does not affect navigation or insets handling.
     */
    public final int kind;
    public final ClockMainView fragment;

    public MainScreenCallbacks(ClockMainView fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ClockMainView fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        switch (this.kind) {
            case 0:
                ClockMainView.onNewAlarmResult(fragment, result);
                return;
            default: {
                // Result code set by the clock settings screen when a setting was saved
                if (result.getResultCode() == 111) {
                    Intent data = result.getData();
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        ClockSettingUIModel setting;
                        if (extras != null) {
                            setting = BundleCompat.getParcelable(extras, "clock_setting", ClockSettingUIModel.class);
                        } else {
                            setting = null;
                        }
                        // The style becomes digital only when the parcelled setting exists and its
                        // style equals "digital". A missing bundle, a missing setting or any other
                        // style value yields analog.
                        if (Objects.equals(setting != null ? setting.getClockStyle() : null, "digital")) {
                            fragment.setClockStyle("digital");
                        } else {
                            fragment.setClockStyle("analog");
                        }
                        ClockSettingsViewModel viewModel = fragment.fenleRixViewModel;
                        if (viewModel != null) {
                            // A missing setting saves false for the 24-hour flag.
                            boolean is24HrFormat = setting != null ? setting.is24HrFormat() : false;
                            // The preference write runs on the background dispatcher inside the
                            // view model's scope, so it is cancelled when that view model is
                            // cleared.
                            Intrinsics.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.background, null,
                                    (kotlin.jvm.functions.Function2) (scope, c) -> TimeFormatSaverKt.timeFormatSaver(viewModel, is24HrFormat, (Continuation) c), 2);
                        }
                    }
                }
                // This reload runs for every settings-kind result whenever the view model exists,
                // including cancelled results and results without data.
                ClockSettingsViewModel viewModel = fragment.fenleRixViewModel;
                if (viewModel != null) {
                    viewModel.reloadClockSettings();
                }
                return;
            }
        }
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem item) {
        return ClockMainView.onBottomNavItemSelected(this.fragment, item);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        ClockMainView fragment = this.fragment;
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Filled below by getWindowVisibleDisplayFrame and used only as the fallback for the top
        // inset.
        Rect rect = new Rect();
        SidebarHost host = fragment.mSidebarHost;
        Window window = host.activity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // Worked case: a reported top inset of 0 with a visible frame starting at y=72 gives a 72
        // px spacer, while a reported 48 gives 48 whatever the frame says.
        int top = insets.top;
        // Fall back to the visible display frame when no top inset is reported
        int topInset = top == 0 ? rect.top : top;
        MainActivityBinding binding = fragment.binding;
        // -1 is MATCH_PARENT, so the spacer always spans the full width and only its height
        // follows the inset.
        binding.spacerView.setLayoutParams(new LinearLayout.LayoutParams(-1, topInset));
        // A zero bottom inset leaves the overlay's earlier layout params as they were rather than
        // collapsing it.
        if (insets.bottom != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, insets.bottom);
            binding.overlayView.setLayoutParams(params);
        }
        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
