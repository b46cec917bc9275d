package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.launcher3.userevent.nano.LauncherLogProto;

/**
 * A view that floats over the launcher in its drag layer (hints, menus) and closes on back or on a touch
 * elsewhere. Subclasses add themselves to {@link Launcher#getDragLayer()}, set {@link #mIsOpen} and remove
 * themselves in {@link #handleClose}.
 */
public abstract class AbstractFloatingView extends LinearLayout {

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

    protected abstract void handleClose(boolean animate);

    /** Whether this view is of one of the types in the given bit mask. */
    protected abstract boolean isOfType(int type);

    /** Reports the command that closes the view; nothing by default. */
    public void logActionCommand(LauncherLogProto.Action.Command command) {
    }

    /** Back closes the view; returns whether the back press was used up. */
    public boolean onBackPressed() {
        logActionCommand(LauncherLogProto.Action.Command.BACK);
        close(true);
        return true;
    }

    /** A touch that the launcher sees while this view is open; true takes the touch from the views below. */
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /** The topmost open floating view in the activity's content (the launcher's drag layer), or null. */
    public static AbstractFloatingView getTopOpenView(android.app.Activity activity) {
        ViewGroup dragLayer = activity.findViewById(android.R.id.content);
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView && ((AbstractFloatingView) child).isOpen()) {
                return (AbstractFloatingView) child;
            }
        }
        return null;
    }

    /** Closes every open floating view in the activity's content (the launcher's drag layer), the topmost first. */
    public static void closeAllOpenViews(android.app.Activity activity, boolean animate) {
        ViewGroup dragLayer = activity.findViewById(android.R.id.content);
        for (int i = dragLayer.getChildCount() - 1; i >= 0; i--) {
            View child = dragLayer.getChildAt(i);
            if (child instanceof AbstractFloatingView && ((AbstractFloatingView) child).isOpen()) {
                ((AbstractFloatingView) child).close(animate);
            }
        }
    }
}
