/*
 * Opens URLs in a custom tab. The constructor binds to the custom tabs service of the package
 * named in the string, and CustomTabsConnection fills in client once that bind completes. openUrl
 * builds a tab from a lazily created session, or from none if no client exists yet. disconnect()
 * unbinds and clears the client and session. A launcher should be disconnected at the end of its
 * use.
 */
package app.connectivity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import com.welrovan.android.model.CustomChromeActionButton;

import di.module.Intrinsics;
import logging.EventLogger;

import java.util.Collection;
import java.util.List;

public final class CustomTabsLauncher {

    public final Context context;

    public final CustomTabsConnection connection;
    public CustomTabsSession session;
    public CustomTabsClient client;

  /**
   * Shared by every launcher; CustomTabsNavCallback logs each navigation event here.
   */
  public static final EventLogger logger = new EventLogger(16, 0);

    public CustomTabsLauncher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        CustomTabsConnection customTabsConnection = null;
        if (this.client == null) {
            customTabsConnection = new CustomTabsConnection(this);
            // If the bind returns false, connection stays null, so disconnect() later returns
            // without unbinding.
            if (!CustomTabsClient.bindCustomTabsService(context, "com.android.chrome", customTabsConnection)) {
                customTabsConnection = null;
            }
        }
        this.connection = customTabsConnection;
    }

    /**
     * When i2 has the 4 bit set, the action button is replaced with null. For example, i2 = 4
     * drops the button and i2 = 0 keeps it. The last argument is always false, so the fixed color
     * resource is used and i is ignored.
     */
    public static void openUrl$default(CustomTabsLauncher customTabsLauncher, String str, int i, CustomChromeActionButton customChromeActionButton, int i2) {
        customTabsLauncher.openUrl(str, i, (i2 & 4) != 0 ? null : customChromeActionButton, false);
    }

    public final void openUrl(String str, int i, CustomChromeActionButton customChromeActionButton, boolean z) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(str, "url");
        try {
            // With no client, the session is reset to null, so the builder gets no session. With a
            // client, the first call creates a session and later calls reuse it.
            if (this.client == null) {
                this.session = null;
            } else if (this.session == null) {
                this.session = this.client.newSession(new CustomTabsNavCallback());
            }
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(this.session);
            builder.setShowTitle(true);
            // When z is true the caller's color resource i is used; otherwise a fixed color
            // resource is used.
            builder.setToolbarColor(ContextCompat.getColor(context, (!z ? 2131100776 : i)));
            if (customChromeActionButton != null) {
                builder.setActionButton(customChromeActionButton.getIcon(),
                        customChromeActionButton.getDescription(),
                        customChromeActionButton.getPendingIntent(),
                        customChromeActionButton.getTint());
            }
            CustomTabsIntent build = builder.build();
            Intrinsics.checkNotNullExpressionValue(build, "build(...)");
            Intent intent2 = new Intent("android.support.customtabs.action.CustomTabsService");

            intent2.setPackage("com.android.chrome");
            // The tab is pinned to that package only if the package has the custom tabs service,
            // so a device without it falls back to the default handler for the URL.
            List queryIntentServices = context.getPackageManager().queryIntentServices(intent2, 0);
            Intrinsics.checkNotNullExpressionValue(queryIntentServices, "queryIntentServices(...)");
            if (!((Collection) queryIntentServices).isEmpty()) {
                build.intent.setPackage("com.android.chrome");
            }
            if (!(context instanceof Activity)) {
                // setFlags replaces every existing flag on the intent with this fixed value, and
                // does so only when the context is not an Activity.
                build.intent.setFlags(268435456);
            }
            build.launchUrl(context, Uri.parse(str));

        } catch (Exception e) {
            if (!(e instanceof ActivityNotFoundException)) {
                e.toString();
            }
        }
    }

    /**
     * Without a successful bind there is nothing to unbind. Clearing client and session afterwards
     * makes the next openUrl launch without a session.
     */
    public final void disconnect() {
        CustomTabsConnection customTabsConnection = this.connection;
        if (customTabsConnection == null) {
            return;
        }
        this.context.unbindService(customTabsConnection);
        this.client = null;

        this.session = null;

    }
}
