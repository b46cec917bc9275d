package app.core;

import java.util.Collections;
import java.util.Map;

/**
 * A font family as the font picker lists it (FontFamilyItem reads it): primary is the family
 * name, secondary the family's fonts by variant name, tertiary the font it shows first (the
 * "regular" variant, else the first one). kind 0 is the only layout these constructors make.
 */
public final class ChoiceListBuilder {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ChoiceListBuilder(String family, Map<String, ? extends FontEntry> fonts, int kind) {
        this.kind = kind;
        this.primary = family;
        this.secondary = fonts;
        FontEntry regular = fonts.get("regular");
        this.tertiary = regular != null ? regular : fonts.values().iterator().next();
    }

    /** A family of one font (a font file the user added). */
    public ChoiceListBuilder(FontEntry font) {
        this(font.getFamilyName(), Collections.singletonMap("regular", font), 0);
    }
}
