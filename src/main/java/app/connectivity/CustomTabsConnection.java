/*
 * Receives custom tabs service binding callbacks for a CustomTabsLauncher. On connect it publishes
 * the client into the launcher's client field and warms it up. On disconnect it clears that field,
 * so the launcher's next openUrl opens tabs without a session.
 */
package app.connectivity;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import di.module.Intrinsics;

public final class CustomTabsConnection extends CustomTabsServiceConnection {

    public final CustomTabsLauncher launcher;

    public CustomTabsConnection(CustomTabsLauncher customTabsLauncher) {
        this.launcher = customTabsLauncher;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName,
                                                   CustomTabsClient customTabsClient) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        Intrinsics.checkNotNullParameter(customTabsClient, "client");
        CustomTabsLauncher customTabsLauncher = this.launcher;
        // openUrl reads this field, so a session is created only after this assignment has
        // happened.
        customTabsLauncher.client = customTabsClient;
        customTabsClient.warmup(0L);

    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // The session field is not cleared here; disconnect() clears it.
        this.launcher.client = null;
    }
}
