/*
 * Callback run after ThemeContextProvider switches to a new theme.
 */
package app.compat;

public interface ThemeChangeListener {
   void onThemeChanged();
}
