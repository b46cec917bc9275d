/*
 * Static helpers that change a view's visibility only when it differs from the target state, and
 * that hide the soft keyboard for an edit text.
 */
package app.connectivity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import di.module.Intrinsics;

public abstract class ViewExtensions {
    public static final void hide(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static final void hideKeyboard(AppCompatEditText appCompatEditText) {
        // If the service is missing or is not an InputMethodManager, the cast is skipped and
        // nothing happens.
        Object systemService = appCompatEditText.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = null;
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        if (inputMethodManager != null) {
            // Hiding is tied to this field's window token, so it has no effect when the view is
            // not attached to a window.
            inputMethodManager.hideSoftInputFromWindow(appCompatEditText.getWindowToken(), 0);
        }
    }

    public static final void invisible(View view) {
        // Unlike hide and show, this helper does not check its argument for null first.
        if (view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static final void show(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
