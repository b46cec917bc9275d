/*
 * A ColorResolver base class whose subclasses only name a color attribute. resolveColor looks that
 * attribute up in the themed context. Every instance reports itself as theme-aware and takes its
 * display name from a string resource.
 */
package theme.color;

import android.view.ContextThemeWrapper;

import app.actions.DataStores;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThemedColorResolver extends ColorResolver {
    private final boolean themeAware;

    public abstract int getColorAttr();

    public ThemedColorResolver(ThemeConfig config) {
        super(config);
        // This check runs only after super(config) has already received the value, so a null
        // config fails here only if the superclass constructor accepts it.
        Intrinsics.checkNotNullParameter(config, "config");
        this.themeAware = true;
    }

    @Override
    public boolean getThemeAware() {
        return this.themeAware;
    }

    @Override
    public String getDisplayName() {
        String string = getContext().getString(2132018399);
        return string;
    }

    @Override
    public int resolveColor() {
        ContextThemeWrapper themedContext = getThemedContext();
        // Resolves against getThemedContext rather than the plain getContext used for the display
        // name.
        return DataStores.resolveThemeColor(getColorAttr(), themedContext);
    }
}
