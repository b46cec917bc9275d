package app.actions;

import android.content.DialogInterface;

import app.ui.viewbinding.LottieBaseBinding;

/**
 * Dialog dismiss listener whose kind picks the target: 3 is the consent loader of the clock's side
 * menu, whose looping animation stops with the dialog.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 3:
                ((LottieBaseBinding) target).lottieView.cancelAnimation();
                return;
            default:
                return;
        }
    }
}
