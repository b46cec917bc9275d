/*
 * Animator end listener for a settings bottom sheet, whose mode picks the cleanup. Mode 0 tells
 * the sheet's scroller that scrolling has finished. Any other mode clears the sheet's animating
 * flag and detaches the sheet from its host's overlay.
 */
package app.settings.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import ch.android.launcher.settings.ui.SettingsBottomSheet;
import di.module.Intrinsics;
import app.actions.PropertyAccessor;

public final class SheetAnimationListener extends AnimatorListenerAdapter {

    public final SettingsBottomSheet sheet;
    public final int mode;

    public SheetAnimationListener(SettingsBottomSheet sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        switch (mode) {

            case 0:
                Intrinsics.checkNotNullParameter(animation, "animation");
                sheet.scroller.finishedScrolling();
                break;

            default:
                Intrinsics.checkNotNullParameter(animation, "animation");

                PropertyAccessor accessor = SettingsBottomSheet.ACCESSOR;

                // The flag is cleared before the view is removed, so the sheet no longer reports
                // animating once it leaves the overlay.
                sheet.animating = false;
                sheet.host.getOverlay().removeView(sheet);
                break;
        }
    }
}
