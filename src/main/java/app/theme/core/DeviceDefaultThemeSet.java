/*
 * Supplies a fixed theme set built only from the platform's DeviceDefault styles, with no instance
 * state. The four dark-side getters return Theme_DeviceDefault and the plain and transparent
 * getters return Theme_DeviceDefault_Light. As a result, ThemeSet.resolveFlags only ever chooses
 * between these two styles.
 */
package app.theme.core;

public final class DeviceDefaultThemeSet implements ThemeSet {
    @Override // app.theme.core.ThemeSet
    public final int getNoActionBarTheme() {
        return android.R.style.Theme_DeviceDefault;
    }

    @Override // app.theme.core.ThemeSet
    public final int getDialogTheme() {
        return android.R.style.Theme_DeviceDefault;
    }

    @Override // app.theme.core.ThemeSet
    public final int getFallbackTheme() {
        return android.R.style.Theme_DeviceDefault;
    }

    @Override // app.theme.core.ThemeSet
    public final int getFloatingTheme() {
        return android.R.style.Theme_DeviceDefault;
    }

    /**
     * Flags without the 0x4 bit resolve here or to the transparent getter, so they always get the
     * light style.
     */
    @Override // app.theme.core.ThemeSet
    public final int getPlainTheme() {
        return android.R.style.Theme_DeviceDefault_Light;
    }

    @Override // app.theme.core.ThemeSet
    public final int getTransparentTheme() {
        return android.R.style.Theme_DeviceDefault_Light;
    }
}
