/*
 * Row holder that only inflates the layout passed as i and binds nothing.
 */
package app.fontpicker;

import android.view.ViewGroup;

public final class SeparatorHolder extends BaseFontHolder {
    public SeparatorHolder(FontListAdapter adapter, ViewGroup parent, int i) {
        super(adapter, parent, i);
    }
}
