package com.android.launcher3.util;

import android.content.Context;
import android.content.res.TypedArray;

/** Reads values of the context's current theme. */
public final class Themes {
    private Themes() {
    }

    /** The colour the theme gives the attribute {@code attr}; 0 when the theme doesn't set it. */
    public static int getAttrColor(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        int color = ta.getColor(0, 0);
        ta.recycle();
        return color;
    }

    /** The theme's float attribute {@code attr} (e.g. spotShadowAlpha) as an alpha of 0..255. */
    public static int getAlpha(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        float alpha = ta.getFloat(0, 0f);
        ta.recycle();
        return (int) (255 * alpha + 0.5f);
    }

    /** The theme's boolean attribute {@code attr}; false when the theme doesn't set it. */
    public static boolean getAttrBoolean(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        boolean value = ta.getBoolean(0, false);
        ta.recycle();
        return value;
    }
}
