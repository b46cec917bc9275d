/*
 * Holds six theme resource ids chosen once in the constructor from an integer variant code, and
 * returns them unchanged through the ThemeSet getters. Codes 1 to 4 each select their own table of
 * ids; any other code, including 0 and negatives, falls through to a default table. All fields are
 * final and set on every constructor path, so an instance never changes after construction.
 * ThemeSet.resolveFlags decides which of the six ids is used.
 */
package app.theme.core;

public final class LightThemeSet implements ThemeSet {
    public final int plainTheme;
    public final int transparentTheme;
    public final int fallbackTheme;
    public final int floatingTheme;
    public final int noActionBarTheme;
    public final int dialogTheme;

    @Override // app.theme.core.ThemeSet
    public final int getNoActionBarTheme() {
        return this.noActionBarTheme;
    }

    @Override // app.theme.core.ThemeSet
    public final int getDialogTheme() {
        return this.dialogTheme;
    }

    @Override // app.theme.core.ThemeSet
    public final int getFallbackTheme() {
        return this.fallbackTheme;
    }

    @Override // app.theme.core.ThemeSet
    public final int getFloatingTheme() {
        return this.floatingTheme;
    }

    @Override // app.theme.core.ThemeSet
    public final int getPlainTheme() {
        return this.plainTheme;
    }

    @Override // app.theme.core.ThemeSet
    public final int getTransparentTheme() {
        return this.transparentTheme;
    }

    /**
     * The nested checks send code 1 to the final block after all branches and code 2 to the block
     * just before it, moving outward in the same way. Each block returns after writing its table,
     * so exactly one table is applied.
     */
    public LightThemeSet(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        // Default table for codes other than 1 to 4: plain and transparent share
                        // one id and the four other roles share another. So resolveFlags yields
                        // only two distinct themes for this variant.
                        this.plainTheme = 2132083175;
                        this.transparentTheme = 2132083175;
                        this.fallbackTheme = 2132083172;
                        this.floatingTheme = 2132083172;
                        this.noActionBarTheme = 2132083172;
                        this.dialogTheme = 2132083172;
                        return;
                    }
                    this.plainTheme = 2132083176;
                    this.transparentTheme = 2132083174;
                    this.fallbackTheme = 2132083173;
                    this.floatingTheme = 2132083173;
                    this.noActionBarTheme = 2132083168;
                    this.dialogTheme = 2132083168;
                    return;
                }
                this.plainTheme = 2132083163;
                this.transparentTheme = 2132083163;
                this.fallbackTheme = 2132083170;
                this.floatingTheme = 2132083170;
                this.noActionBarTheme = 2132083166;
                this.dialogTheme = 2132083166;
                return;
            }
            this.plainTheme = 2132083137;
            this.transparentTheme = 2132083142;
            this.fallbackTheme = 2132083140;
            this.floatingTheme = 2132083141;
            this.noActionBarTheme = 2132083138;
            this.dialogTheme = 2132083139;
            return;
        }
        // Code 1 uses only platform Material styles: Theme_Material_Light for the plain and
        // transparent roles and Theme_Material for the other four.
        int i2 = android.R.style.Theme_Material_Light;
        this.plainTheme = i2;
        this.transparentTheme = i2;
        this.fallbackTheme = android.R.style.Theme_Material;
        int i3 = android.R.style.Theme_Material;
        this.floatingTheme = i3;
        this.noActionBarTheme = i3;
        this.dialogTheme = i3;
    }
}
