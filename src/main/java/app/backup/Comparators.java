package app.backup;

import java.util.Comparator;

import app.core.FontEntry;

/**
 * Kind 1: the order of a font family's variants in the font picker (FontFamilyItem): "regular"
 * first, then the lighter weights before the heavier ones ("300" before "700italic"), then by name.
 */
public final class Comparators implements Comparator<Object> {
    public final int kind;

    public Comparators(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        String first = ((FontEntry) a).getName();
        String second = ((FontEntry) b).getName();
        int byWeight = Integer.compare(weight(first), weight(second));
        return byWeight != 0 ? byWeight : first.compareTo(second);
    }

    /** A variant's weight: its leading number, 400 for "regular" and "italic". */
    private static int weight(String variant) {
        int end = 0;
        while (end < variant.length() && Character.isDigit(variant.charAt(end))) end++;
        if (end == 0) return "regular".equals(variant) ? 399 : 400;
        return Integer.parseInt(variant.substring(0, end));
    }
}
