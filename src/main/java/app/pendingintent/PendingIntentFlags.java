/*
 * Chooses, once at class load, the flag for a mutable PendingIntent: FLAG_MUTABLE on API 31 or
 * later and on matching API 30 preview builds, otherwise 0.
 */
package app.pendingintent;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int flagMutable;

    static {
        int flags;

        // Example: an API 30 preview with codename "S" matches, while release builds report "REL",
        // which has three letters and fails the one-letter test.
        if (Build.VERSION.SDK_INT >= 31) { // Build.VERSION_CODES.S
            flags = PendingIntent.FLAG_MUTABLE;
        } else if (Build.VERSION.SDK_INT >= 30
                 && Build.VERSION.CODENAME.length() == 1
                 && Build.VERSION.CODENAME.charAt(0) >= 'S'
                 && Build.VERSION.CODENAME.charAt(0) <= 'Z') {
            // Pre-release builds on API 30 with a codename of S or later
            flags = PendingIntent.FLAG_MUTABLE;
        } else {
            flags = 0;
        }

        flagMutable = flags;
    }
}
