package com.android.launcher3.allapps;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focus listener of a text field; mode 2 is the alarm editor's label: when the label loses focus the soft keyboard
 * is hidden.
 */
public final class c_2 implements View.OnFocusChangeListener {
    public final Activity activity;
    public final int mode;

    public c_2(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (mode == 2 && !hasFocus) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
