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

import java.util.ArrayList;
import java.util.List;

import android.view.ViewGroup;

import app.workspace.HiddenItemsController;
import app.workspace.WorkspaceLongClickListener;
import com.android.launcher3.touch.WorkspaceTouchListener;
import com.android.launcher3.util.IntSparseArrayMap;

/** The home screen pages (CellLayouts by screen id), with a view for each desktop item. */
public class Workspace extends LinearLayout {
    private final SparseArray<CellLayout> workspaceScreens = new SparseArray<>();

    public Workspace(Context context) {
        super(context);
        setOrientation(VERTICAL);
        getScreenWithId(0); // the first page is there even with no item on it
    }

    /** Each page is as tall as the scroll view that shows the pages: it fills the screen below the search bar. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).getLayoutParams().height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SparseArray<CellLayout> getWorkspaceScreens() {
        return workspaceScreens;
    }

    /** The page with this id, made (in id order) when missing. */
    public CellLayout getScreenWithId(int screenId) {
        CellLayout screen = workspaceScreens.get(screenId);
        if (screen == null) {
            screen = new CellLayout(getContext());
            // A long press on the page's empty space lists the hidden items (WorkspaceTouchListener).
            screen.setOnLongClickListener(new WorkspaceLongClickListener(screenId, 2, getTouchListener()));
            workspaceScreens.put(screenId, screen);
            addView(screen, workspaceScreens.indexOfKey(screenId),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return screen;
    }

    /** Shows the given items in place of the ones shown before. */
    public void bindItems(List<ItemInfo> items) {
        boundItems = new ArrayList<>(items);
        itemMap.clear();
        for (ItemInfo item : items) {
            itemMap.put(item.id, item);
            if (item instanceof FolderInfo) {
                for (ItemInfo child : ((FolderInfo) item).contents) itemMap.put(child.id, child);
            }
        }
        for (int i = 0; i < workspaceScreens.size(); i++) {
            workspaceScreens.valueAt(i).getShortcutsAndWidgets().removeAllViews();
        }
        if (hotseat != null) hotseat.removeAllViews();
        for (ItemInfo item : items) {
            if (getHiddenItemsController().hiddenIds.contains(item.id)) continue;
            if (item.container == ItemInfo.CONTAINER_HOTSEAT && hotseat != null) {
                hotseat.addView(createItemView(item), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                continue;
            }
            if (item.container != ItemInfo.CONTAINER_DESKTOP) continue;
            getScreenWithId(item.screenId).getShortcutsAndWidgets()
                    .addItemView(createItemView(item), item.cellX, item.cellY, item.spanX, item.spanY);
        }
    }

    private View createItemView(ItemInfo item) {
        TextView view = new TextView(getContext());
        view.setTag(item);
        view.setText(item instanceof WorkspaceItemInfo && ((WorkspaceItemInfo) item).customTitle != null
                ? ((WorkspaceItemInfo) item).customTitle : item.title);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        view.setSingleLine(true);
        app.actions.CustomFontKt.setCustomFont(view, 0);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        Drawable icon = null;
        if (item instanceof WorkspaceItemInfo && ((WorkspaceItemInfo) item).iconBitmap != null) {
            icon = new BitmapDrawable(getResources(), ((WorkspaceItemInfo) item).iconBitmap);
        } else if (item.getTargetComponent() != null) {
            try {
                icon = ch.android.launcher.iconpack.LawnchairIconProvider.getIcon(getContext(), item.getTargetComponent());
            } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                icon = null;
            }
        } else if (item instanceof FolderInfo) {
            icon = getContext().getDrawable(R.drawable.folder_icon); // a plain placeholder
        }
        if (icon != null) {
            icon.setBounds(0, 0, size, size);
            view.setCompoundDrawables(null, icon, null, null);
        }
        if (item.intent != null && !(item instanceof FolderInfo)) {
            view.setOnClickListener(v -> {
                try {
                    // The launch carries the icon's bounds on screen (the daily-wallpaper screen animates from them).
                    int[] at = new int[2];
                    v.getLocationOnScreen(at);
                    item.intent.setSourceBounds(new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()));
                    getContext().startActivity(item.intent);
                } catch (RuntimeException e) {
                    // the app is gone
                }
            });
        }
        if (item instanceof FolderInfo) {
            // A tap opens the folder: its apps in a list, and a tap on one starts it.
            FolderInfo folder = (FolderInfo) item;
            view.setOnClickListener(v -> {
                CharSequence[] titles = new CharSequence[folder.contents.size()];
                for (int i = 0; i < titles.length; i++) titles[i] = folder.contents.get(i).title;
                new androidx.appcompat.app.AlertDialog.Builder(getContext()).setTitle(folder.title)
                        .setItems(titles, (dialog, which) -> {
                            try {
                                getContext().startActivity(folder.contents.get(which).intent);
                            } catch (RuntimeException e) {
                                // the app is gone
                            }
                        })
                        .show();
            });
        }
        // The icon long-press menu.
        view.setOnLongClickListener(v -> Launcher.getLauncher(getContext()).showShortcutMenu(v));
        return view;
    }

    // The icon long-press menu (app.popup) and the hidden items (app.workspace).

    /** The bound items by id, workspace items and folder contents (what HiddenItemsController prunes against). */
    private final IntSparseArrayMap<ItemInfo> itemMap = new IntSparseArrayMap<>();
    private List<ItemInfo> boundItems = new ArrayList<>();
    private HiddenItemsController hiddenItemsController;

    public HiddenItemsController getHiddenItemsController() {
        if (hiddenItemsController == null) hiddenItemsController = new HiddenItemsController(this, itemMap);
        return hiddenItemsController;
    }

    /** The items hidden from the home screen that are still on it (HiddenItemsController's ids). */
    public List<ItemInfo> getHiddenItems() {
        List<ItemInfo> hidden = new ArrayList<>();
        for (ItemInfo item : boundItems) {
            if (getHiddenItemsController().hiddenIds.contains(item.id)) hidden.add(item);
        }
        return hidden;
    }

    private WorkspaceTouchListener touchListener;

    public WorkspaceTouchListener getTouchListener() {
        if (touchListener == null) touchListener = new WorkspaceTouchListener(Launcher.getLauncher(getContext()), this);
        return touchListener;
    }

    /** The dock below the pages: it shows the items of CONTAINER_HOTSEAT (set by the Launcher). */
    private ViewGroup hotseat;

    public void setHotseat(ViewGroup hotseat) {
        this.hotseat = hotseat;
    }

    /** The page at the top of the scrolled view. */
    public int getCurrentPage() {
        int scrollY = getParent() instanceof View ? ((View) getParent()).getScrollY() : 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getBottom() > scrollY) return i;
        }
        return 0;
    }

    /** Takes away the pages other than the first that have no item left. */
    public void stripEmptyScreens() {
        for (int i = workspaceScreens.size() - 1; i >= 0; i--) {
            CellLayout screen = workspaceScreens.valueAt(i);
            if (workspaceScreens.keyAt(i) != 0 && screen.getShortcutsAndWidgets().getChildCount() == 0) {
                removeView(screen);
                workspaceScreens.removeAt(i);
            }
        }
    }

    /** Shows the bound items again after a change of the hidden ones (hidden items get no view). */
    public void updateBlurAlpha() {
        bindItems(boundItems);
    }
}
