// Stands in for the Adjust attribution SDK (com.adjust.sdk.Adjust), which no registry here serves. The real SDK
// measures sessions and sends them to Adjust's servers; there is none here. This one keeps what its lifecycle
// calls tell it: whether an activity of the app is in front, and how many times the app came to the front.
package com.adjust.sdk;

public final class Adjust {
    /** True between onResume and onPause. */
    public static volatile boolean resumed;
    /** How many times the app came to the front (an onResume after a pause or at start). */
    public static volatile int resumeCount;

    private Adjust() {
    }

    public static void onResume() {
        if (!resumed) {
            resumeCount++;
        }
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
