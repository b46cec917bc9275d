/*
 * Base activity for onboarding screens: it swaps fragments into a single container with page
 * animations, switches the window to immersive mode, and records onboarding progress in a
 * preferences store. On creation it may schedule a delayed main-thread task behind a feature flag
 * and sends a one-time app-initiated event, while finish marks onboarding as complete. The
 * preferences store behind getPreferences is resolved lazily on first access.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.SearchAnalytics;

import app.abtest.FeatureFlags;

import app.connectivity.SharedPreferencesDataStore;

import app.parcel.PrefsProvider;

import callbacks.ActivityResultHandler;

import com.welrovan.android.model.CustomAnalyticsEvent;

import di.module.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import app.settings.components.IconPackListener;
public abstract class OnboardingActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public final Lazy preferences;
    public final ActivityResultLauncher<String> permissionLauncher;

    public OnboardingActivity() {
        this.preferences = LazyKt.lazy(new IconPackListener(this, 14));

        // Registered in the constructor because AndroidX requires activity result launchers to be
        // registered before the activity reaches the STARTED state.
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 17));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionLauncher = registerForActivityResult;
    }

    /**
     * Static helper that replaces whatever fragment sits in the activity's container with the
     * given one, without adding the change to the back stack.
     */
    public static void showFragment(OnboardingActivity onboardingActivity, BaseFragment baseFragment) {
        FragmentManager supportFragmentManager = onboardingActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "beginTransaction()");
        // Reordering and animations are set before replace so they apply to this operation; custom
        // animations only affect operations added after they are set.
        beginTransaction.setReorderingAllowed(true);
        // The page animations (2130772040, 2130772042 in the first commit) by name: anim ids can't be pinned here.
        beginTransaction.setCustomAnimations(ch.android.launcher.R.anim.onboarding_page_in, ch.android.launcher.R.anim.onboarding_page_out);
        beginTransaction.replace(2131427869, baseFragment);
        // commit is asynchronous, so the new fragment is not yet attached when this method
        // returns.
        beginTransaction.commit();
    }

    @Override
    public final void finish() {
        // Any call to finish counts as completing onboarding; the flag is written every time, not
        // only from the last screen.
        super.finish();
        ((SharedPreferencesDataStore) PrefsProvider.provide(this).store).putBoolean("is_on_boarding_complete", true);
    }

    public final SharedPreferencesDataStore getPreferences() {
        return (SharedPreferencesDataStore) this.preferences.getValue();
    }

    public final void setImmersiveMode() {
        // On API 30 and later both system bars are hidden through the insets controller and a
        // swipe shows them briefly; with no window or controller nothing changes.
        if (Build.VERSION.SDK_INT >= 30) {
            Window window = getWindow();
            WindowInsetsController insetsController = window != null ? window.getInsetsController() : null;
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                return;
            }
            return;
        }
        // Older releases fall back to setting window flags instead.
        getWindow().setFlags(1024, 1024);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this runs ahead of
        // super.onCreate.
        if (Build.VERSION.SDK_INT < 30) {
            requestWindowFeature(1);
        }
        super.onCreate(savedInstanceState);
        if (FeatureFlags.isEnabled("notification_permission_onstartup_enable")) {
            // The posted task runs about 500 ms later on the main thread, after onCreate has
            // returned.
            new Handler(Looper.getMainLooper()).postDelayed(new com.google.android.material.navigation.a_2(this, 13), 500);
        }
        SharedPreferencesDataStore store = (SharedPreferencesDataStore) PrefsProvider.provide(this).store;
        // First-launch check: the flag defaults to false when absent, the event is sent once, and
        // storing the flag makes later launches skip it.
        if (!store.getBoolean("is_app_initiated", false)) {
            CustomAnalyticsEvent newEvent = CustomAnalyticsEvent.Event.newEvent("on_app_initiated");
            Intrinsics.checkNotNullExpressionValue(newEvent, "newEvent(...)");
            SearchAnalytics.sendCustomEvent(newEvent);
            store.putBoolean("is_app_initiated", true);
        }
    }
}
