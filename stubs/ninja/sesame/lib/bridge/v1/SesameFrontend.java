// Stands in for the Sesame bridge library (ninja.sesame.lib.bridge.v1.SesameFrontend), which no registry serves:
// no Sesame app is connected here, so there is no app-config screen to open, the integration is off and there is
// no Sesame version to show.
package ninja.sesame.lib.bridge.v1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class SesameFrontend {
    private SesameFrontend() {
    }

    /** Whether the launcher is connected to a Sesame app; never, without the library. */
    public static boolean isConnected() {
        return false;
    }

    /** Sesame's config screen for the package, or null when no Sesame app is connected. */
    public static Intent createAppConfigIntent(String packageName) {
        return null;
    }

    /** Sesame's integration settings screen, or null when no Sesame app is connected. */
    public static Intent createConfigIntegrationIntent() {
        return null;
    }

    /** Whether the connected Sesame app has the launcher integration on; off while none is connected. */
    public static boolean getIntegrationState(Context context) {
        return false;
    }

    /** Asks the connected Sesame app to turn the integration on or off; with none connected nothing changes. */
    public static void setIntegrationState(Context context, boolean enabled) {
    }

    /** The launcher look-and-feel (e.g. `iconPackPkg`) last handed to Sesame; no Sesame app reads it here. */
    public static Bundle lookFeelPreferences;

    /** Hands the launcher's look-and-feel to the connected Sesame app; with none connected it is only kept. */
    public static void setLookFeelPreferences(Bundle preferences) {
        lookFeelPreferences = preferences;
    }

    /** The connected Sesame app's version name, or null when none is connected. */
    public static String getVersion() {
        return null;
    }

    /** The system shortcut a Sesame shortcut stands for; none while no Sesame app is connected. */
    public static android.content.pm.ShortcutInfo getShortcutInfo(Context context, SesameShortcut shortcut) {
        return null;
    }
}
