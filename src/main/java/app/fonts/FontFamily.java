/*
 * Holds a font family's name and its list of variants. Families sort by name with
 * String.compareTo, which is case-sensitive.
 */
package app.fonts;

import java.util.ArrayList;
import java.util.List;

public final class FontFamily implements Comparable {

    public final String name;
    public final List variants;

    public FontFamily(String name, ArrayList variants) {
        this.name = name;
        this.variants = variants;
    }

    @Override
    public final int compareTo(Object obj) {
        // Any argument that is not a FontFamily throws ClassCastException here, and a null name on
        // either side throws NullPointerException.
        FontFamily fontFamily = (FontFamily) obj;
        return this.name.compareTo(fontFamily.name);
    }
}
