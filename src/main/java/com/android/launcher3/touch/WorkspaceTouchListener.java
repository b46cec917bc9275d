package com.android.launcher3.touch;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import com.android.launcher3.Launcher;
import ch.android.launcher.R;
import com.android.launcher3.Workspace;
import com.android.launcher3.notch.NotchOverlayView;
import com.android.launcher3.views.HiddenItemsView;


/**
 * The touches on the home screen's empty space: a long press on a page (WorkspaceLongClickListener
 * of kind 2, which each page gets) opens the home screen's options (the notch menu's OptionItem rows):
 * the wallpaper screen, the settings and, when there are any, the hidden items, where a long press
 * on one shows it again (WorkspaceLongClickListener of kind 0 on the HiddenItemsController).
 */
public class WorkspaceTouchListener {
    private final Launcher launcher;
    private final Workspace workspace;

    public WorkspaceTouchListener(Launcher launcher, Workspace workspace) {
        this.launcher = launcher;
        this.workspace = workspace;
    }

    /** The long press on the empty space of page [position]: opens the home screen's options beside the page's middle. */
    public static boolean a(WorkspaceTouchListener listener, int position, View view) {
        return listener.onLongPress(position, view);
    }

    private boolean onLongPress(int position, View view) {
        List<NotchOverlayView.OptionItem> items = new ArrayList<>();
        items.add(new NotchOverlayView.OptionItem(R.string.shortcut_wallpaper, android.R.drawable.ic_menu_gallery,
                () -> start(com.welrovan.android.wallpapers.presentation.activities.WallpapersActivity.class)));
        items.add(new NotchOverlayView.OptionItem(R.string.settings_title, android.R.drawable.ic_menu_preferences,
                () -> start(ch.android.launcher.settings.ui.SettingsActivity.class)));
        if (!workspace.getHiddenItems().isEmpty()) {
            items.add(new NotchOverlayView.OptionItem(R.string.hidden_items, android.R.drawable.ic_menu_view, () -> {
                HiddenItemsView.show(launcher, workspace.getHiddenItemsController(), workspace.getHiddenItems());
                return Unit.INSTANCE;
            }));
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 4f, y = at[1] + view.getHeight() / 4f;
        NotchOverlayView.showForNotch(launcher, new RectF(x, y, x, y), items);
        return true;
    }

    private Unit start(Class<?> screen) {
        launcher.startActivity(new Intent(launcher, screen));
        return Unit.INSTANCE;
    }
}
