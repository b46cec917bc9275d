/*
 * A one-method callback that receives a ThemeColor.
 */
package theme.color;

public interface ColorChangeListener {
    void onColorChange(ThemeColor color);
}
