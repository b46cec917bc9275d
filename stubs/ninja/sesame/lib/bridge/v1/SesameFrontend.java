// Stands in for the Sesame bridge library (ninja.sesame.lib.bridge.v1.SesameFrontend), which no registry serves:
// no Sesame app is connected here, so there is no app-config screen to open.
package ninja.sesame.lib.bridge.v1;

import android.content.Intent;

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
}
