/*
 * Abstracts anything that can take a theme id, be recreated and report whether it is attached.
 */
package app.theme.core;

public interface ThemeTarget {
    boolean isAttached();

    void recreate();

    void setTheme(int i);
}
