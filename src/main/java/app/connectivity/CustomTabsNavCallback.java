/*
 * Forwards each navigation event from an open tab to the launcher's shared logger, ignoring the
 * event code and extras.
 */
package app.connectivity;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public final class CustomTabsNavCallback extends CustomTabsCallback {
    @Override
    public final void onNavigationEvent(int i, Bundle bundle) {
        CustomTabsLauncher.logger.logEvent();

    }
}
