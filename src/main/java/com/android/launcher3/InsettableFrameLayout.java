package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame around the settings-search results (ActivitySettingsSearchBinding.insets); the binding only holds it. */
public class InsettableFrameLayout extends FrameLayout {
    public InsettableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
