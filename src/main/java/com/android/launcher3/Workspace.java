package com.android.launcher3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** The home screen pages (CellLayouts by screen id), with a view for each desktop item. */
public class Workspace extends LinearLayout {
    private final SparseArray<CellLayout> workspaceScreens = new SparseArray<>();

    public Workspace(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SparseArray<CellLayout> getWorkspaceScreens() {
        return workspaceScreens;
    }

    /** The page with this id, made (in id order) when missing. */
    public CellLayout getScreenWithId(int screenId) {
        CellLayout screen = workspaceScreens.get(screenId);
        if (screen == null) {
            screen = new CellLayout(getContext());
            workspaceScreens.put(screenId, screen);
            addView(screen, workspaceScreens.indexOfKey(screenId),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return screen;
    }

    /** Shows the given items in place of the ones shown before. */
    public void bindItems(List<ItemInfo> items) {
        for (int i = 0; i < workspaceScreens.size(); i++) {
            workspaceScreens.valueAt(i).getShortcutsAndWidgets().removeAllViews();
        }
        for (ItemInfo item : items) {
            if (item.container != ItemInfo.CONTAINER_DESKTOP) continue;
            getScreenWithId(item.screenId).getShortcutsAndWidgets()
                    .addItemView(createItemView(item), item.cellX, item.cellY, item.spanX, item.spanY);
        }
    }

    private View createItemView(ItemInfo item) {
        TextView view = new TextView(getContext());
        view.setTag(item);
        view.setText(item.title);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setSingleLine(true);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        Drawable icon = null;
        if (item instanceof WorkspaceItemInfo && ((WorkspaceItemInfo) item).iconBitmap != null) {
            icon = new BitmapDrawable(getResources(), ((WorkspaceItemInfo) item).iconBitmap);
        } else if (item.getTargetComponent() != null) {
            try {
                icon = getContext().getPackageManager().getActivityIcon(item.getTargetComponent());
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                icon = null;
            }
        }
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
            view.setCompoundDrawables(null, icon, null, null);
        }
        if (item.intent != null && !(item instanceof FolderInfo)) {
            view.setOnClickListener(v -> {
                try {
                    getContext().startActivity(item.intent);
                } catch (RuntimeException e) {
                    // the app is gone
                }
            });
        }
        return view;
    }
}
