package com.android.launcher3;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view shown over the launcher (a popup, a sheet) in the activity's content view; it stays until
 * closed, and closeAllOpenViews closes every one that is open.
 */
public abstract class AbstractFloatingView extends FrameLayout {
    protected boolean mIsOpen;

    public AbstractFloatingView(Context context) {
        super(context);
    }

    public AbstractFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    public final void close(boolean animate) {
        handleClose(animate);
        mIsOpen = false;
    }

    /** Takes the view down (off its parent) and marks it closed. */
    protected abstract void handleClose(boolean animate);

    protected abstract boolean isOfType(int type);

    /** Closes every open floating view of the activity's content, the topmost first. */
    public static void closeAllOpenViews(Activity activity, boolean animate) {
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) return;
        ViewGroup root = (ViewGroup) content;
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (child instanceof AbstractFloatingView && ((AbstractFloatingView) child).isOpen()) {
                ((AbstractFloatingView) child).close(animate);
            }
        }
    }
}
