package androidx.browser.trusted;

import android.view.View;

import app.actions.HomeChooser;

/**
 * A task posted by kind. Kind 17 is the home chooser overlay's timeout: it takes the overlay view
 * off the window and lets the chooser attach one again.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public c_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                HomeChooser chooser = (HomeChooser) target;
                chooser.removeViewSafely((View) arg);
                chooser.getOverlayAttached().set(false);
                return;
            }
            default:
                throw new IllegalStateException("c_2: unknown kind " + kind);
        }
    }
}
