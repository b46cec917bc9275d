/*
 * Back-press callback whose handler does nothing.
 */
package app.alarm.ui;

import androidx.activity.OnBackPressedCallback;

public final class DisabledBackPressedCallback extends OnBackPressedCallback {
    /**
     * The flag sets the callback's initial enabled state.
     */
    public DisabledBackPressedCallback(boolean z) {
        super(z);
    }

    @Override  // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        // Swallows back presses while enabled
    }
}
