/*
 * One click listener class for two GlobalFontPreference actions, chosen by the action code. Code 0
 * calls the preference's onClick. Any other code, for example 1, calls
 * GlobalFontPreference.resetFont on it.
 */
package app.fontpicker;

import android.view.View;

import ch.android.launcher.font.settingsui.GlobalFontPreference;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalFontClickListener implements View.OnClickListener {
    public final int action;
    public final GlobalFontPreference preference;

    public GlobalFontClickListener(GlobalFontPreference globalFontPreference, int i) {
        this.action = i;
        this.preference = globalFontPreference;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        GlobalFontPreference globalFontPreference = this.preference;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(globalFontPreference, "this$0");
                globalFontPreference.onClick();
                return;
            default:
                GlobalFontPreference.resetFont(globalFontPreference);
                return;
        }
    }
}
