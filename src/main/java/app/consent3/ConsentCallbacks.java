/*
 * Reacts to the consent layer's three outcomes for one Activity. When the layer opens, it writes a
 * flag into the app's shared-preferences store recording that the user saw the consent prompt.
 * When the layer fails to open or reports an error, it opens the "ccpa_form_url" remote setting
 * through ConsentManager's launcher instead. Every callback calls ConsentManager.ensureInitialized
 * before it reads the launcher.
 */
package app.consent3;

import app.abtest.FeatureFlags;
import app.connectivity.CustomTabsLauncher;
import app.connectivity.SharedPreferencesDataStore;
import app.parcel.PrefsProvider;

import di.module.Intrinsics;

import android.app.Activity;

import net.consentmanager.sdk.common.CmpError;
import net.consentmanager.sdk.common.callbacks.OnErrorCallback;
import net.consentmanager.sdk.common.callbacks.OnNotOpenedCallback;
import net.consentmanager.sdk.common.callbacks.OnOpenCallback;

public final class ConsentCallbacks implements OnOpenCallback, OnNotOpenedCallback, OnErrorCallback {
    public final Activity activity;

    public ConsentCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentLayerNotOpened() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ConsentManager.ensureInitialized();
        CustomTabsLauncher customTabsLauncher = ConsentManager.launcher;
        // The launcher can be null, in which case no fallback page opens and the callback does
        // nothing further.
        if (customTabsLauncher != null) {
            CustomTabsLauncher.openUrl$default(customTabsLauncher, FeatureFlags.getString("ccpa_form_url"), 2131099851, null, 12);
        }
    }

    @Override
    public final void onConsentLayerOpened() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ConsentManager.ensureInitialized();
        ((SharedPreferencesDataStore) PrefsProvider.getInstance(activity.getApplicationContext()).store).putBoolean("cmp_consent_seen_to_user", true);
    }

    @Override
    public final void onErrorOccurred(CmpError error, String message) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // The CmpError is only null-checked, so the fallback page is the same whatever the error
        // or message.
        Intrinsics.checkNotNullParameter(error, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(message, "message");
        ConsentManager.ensureInitialized();
        CustomTabsLauncher customTabsLauncher = ConsentManager.launcher;
        if (customTabsLauncher != null) {
            CustomTabsLauncher.openUrl$default(customTabsLauncher, FeatureFlags.getString("ccpa_form_url"), 2131099851, null, 12);
        }
    }
}
