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
}
