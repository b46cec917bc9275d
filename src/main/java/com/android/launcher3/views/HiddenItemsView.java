package com.android.launcher3.views;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.launcher3.AbstractFloatingView;
import com.android.launcher3.ItemInfo;
import com.android.launcher3.Launcher;

import java.util.List;

import app.workspace.HiddenItemsController;
import app.workspace.WorkspaceLongClickListener;
import ch.android.launcher.R;

/**
 * The list of the items hidden from the home screen (id hidden_items), opened by a long press on
 * the home screen's empty space: one row per item (its tag is the item's id); a long press on a
 * row shows the item on the home screen again. A tap outside the rows closes it.
 */
public class HiddenItemsView extends AbstractFloatingView {
    private final LinearLayout rows;

    private HiddenItemsView(Launcher launcher) {
        super(launcher);
        setId(R.id.hidden_items);
        setOnClickListener(v -> close(true));
        rows = new LinearLayout(launcher);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        rows.setElevation(8 * getResources().getDisplayMetrics().density);
        rows.setClickable(true);
    }

    public static HiddenItemsView show(Launcher launcher, HiddenItemsController controller, List<ItemInfo> items) {
        closeAllOpenViews(launcher, false);
        HiddenItemsView view = new HiddenItemsView(launcher);
        int pad = (int) (12 * view.getResources().getDisplayMetrics().density);
        TextView header = new TextView(launcher);
        header.setText(R.string.hidden_items_title);
        header.setPadding(pad, pad, pad, pad);
        view.rows.addView(header);
        for (ItemInfo item : items) {
            TextView row = new TextView(launcher);
            row.setTag(item.id);
            row.setText(item.title);
            row.setPadding(2 * pad, pad, 2 * pad, pad);
            WorkspaceLongClickListener unhide = new WorkspaceLongClickListener(item.id, 0, controller);
            row.setOnLongClickListener(v -> {
                view.close(true);
                return unhide.onLongClick(v);
            });
            view.rows.addView(row);
        }
        ViewGroup root = launcher.findViewById(android.R.id.content);
        view.addView(view.rows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.mIsOpen = true;
        return view;
    }

    @Override
    protected void handleClose(boolean animate) {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected boolean isOfType(int type) {
        return false;
    }
}
