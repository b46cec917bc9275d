/*
 * show builds a new menu on every call. It first closes other floating views. It then asks each
 * switched-on preference entry's shortcut for a listener on the item, adds the rows, and places
 * them under the icon inside the content view. The menu itself fills the content view and closes
 * on a click, and closing only detaches it.
 */
package com.android.launcher3.popup;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

import app.popup.IconPopupPreference;
import app.popup.ShortcutMenu;
import ch.android.launcher.R;

/**
 * An icon's long-press menu over the launcher: one row per ShortcutMenu entry that is switched on
 * and applies to the item (its shortcut gives a click listener), in the menu's order, then "Hide"
 * for a home-screen item. Each row's tag is its entry's key. A tap outside the rows closes it.
 */
public class ShortcutMenuView extends AbstractFloatingView {
    /**
     * This is one bit of the floating-view type mask; isOfType is true for any mask that has this
     * bit set.
     */
    public static final int TYPE_ACTION_POPUP = 1 << 1;

    private final LinearLayout rows;

    private ShortcutMenuView(Launcher launcher) {
        super(launcher);
        setId(R.id.shortcut_menu);
        setOnClickListener(v -> close(true));
        rows = new LinearLayout(launcher);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        // 8 dp of elevation converted to pixels; at density 2.75 that is 22 px.
        rows.setElevation(8 * getResources().getDisplayMetrics().density);
        // Clickable rows consume taps that land on them, so those taps do not fall through to the
        // menu's closing listener.
        rows.setClickable(true);
    }

    public static ShortcutMenuView show(Launcher launcher, View icon, ItemInfo item) {
        closeAllOpenViews(launcher, false);
        ShortcutMenuView menu = new ShortcutMenuView(launcher);
        // shortcuts is an untyped collection, so each element is cast to IconPopupPreference, in
        // the menu's own order.
        for (Object o : new ShortcutMenu(launcher).shortcuts) {
            IconPopupPreference entry = (IconPopupPreference) o;
            // A switched-off entry is skipped before its shortcut is asked for a listener.
            if (!entry.getEnabled().get()) continue;
            SystemShortcut shortcut = entry.getShortcut();
            View.OnClickListener listener = shortcut.getOnClickListener(launcher, item);
            if (listener != null) menu.addRow(entry.getKey(), shortcut.iconResId, shortcut.labelResId, listener);
        }
        // Hide is offered only for an item placed directly on the desktop that has a database id,
        // because hiding is keyed by that id.
        if (item.container == ItemInfo.CONTAINER_DESKTOP && item.id != ItemInfo.NO_ID) {
            menu.addRow("hide", R.drawable.ic_popup_hide, R.string.popup_hide, v -> {
                closeAllOpenViews(launcher, true);
                launcher.getWorkspace().getHiddenItemsController().setItemHidden(item.id, true);
            });
        }
        ViewGroup root = launcher.findViewById(android.R.id.content);
        int[] iconAt = new int[2];
        int[] rootAt = new int[2];
        icon.getLocationInWindow(iconAt);
        root.getLocationInWindow(rootAt);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The rows are measured with no bounds, so their natural size is known before the menu is
        // placed.
        menu.rows.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int menuW = menu.rows.getMeasuredWidth();
        int menuH = menu.rows.getMeasuredHeight();
        // The menu goes just below the icon, and flips above it if it would pass the content's
        // bottom. For example, with content 2000 px tall, an icon at y 1800 and 150 px tall, and a
        // 400 px menu, 1950 + 400 > 2000, so top becomes 1800 − 400 = 1400.
        int top = iconAt[1] - rootAt[1] + icon.getHeight();
        if (top + menuH > root.getHeight()) top = iconAt[1] - rootAt[1] - menuH;
        // Both margins are clamped into 0 to root size minus menu size. For example, root width
        // 1080, menu 500 and icon x 900 give min(900, 580) = 580. When the menu is larger than the
        // root, max with 0 pins it to the edge.
        lp.leftMargin = Math.max(0, Math.min(iconAt[0] - rootAt[0], root.getWidth() - menuW));
        lp.topMargin = Math.max(0, Math.min(top, root.getHeight() - menuH));
        menu.addView(menu.rows, lp);
        root.addView(menu, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The menu is marked open only once it is in the view tree.
        menu.mIsOpen = true;
        return menu;
    }

    private void addRow(String key, int iconResId, int labelResId, View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        row.setTag(key);
        row.setText(labelResId);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp of padding in pixels, doubled on the right; the same amount separates the start
        // icon from the label.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, 2 * pad, pad);
        row.setCompoundDrawablePadding(pad);
        Drawable icon = getContext().getDrawable(iconResId);
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        row.setOnClickListener(listener);
        rows.addView(row);
    }

    @Override
    protected void handleClose(boolean animate) {
        // Closing removes the menu from whichever ViewGroup holds it; a menu already detached is
        // left as it is.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected boolean isOfType(int type) {
        return (type & TYPE_ACTION_POPUP) != 0;
    }
}
