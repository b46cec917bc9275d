package com.android.launcher3.touch;

import android.view.View;

import com.android.launcher3.Launcher;
import com.android.launcher3.Workspace;
import com.android.launcher3.views.HiddenItemsView;

import app.workspace.HiddenItemsController;

/**
 * The touches on the home screen's empty space: a long press on a page (WorkspaceLongClickListener
 * of kind 2, which each page gets) lists the items hidden from the home screen, where a long press
 * on one shows it again (WorkspaceLongClickListener of kind 0 on the HiddenItemsController).
 */
public class WorkspaceTouchListener {
    private final Launcher launcher;
    private final Workspace workspace;

    public WorkspaceTouchListener(Launcher launcher, Workspace workspace) {
        this.launcher = launcher;
        this.workspace = workspace;
    }

    /** The long press on the empty space of page [position]: opens the hidden items, when there are any. */
    public static boolean a(WorkspaceTouchListener listener, int position, View view) {
        return listener.onLongPress(position, view);
    }

    private boolean onLongPress(int position, View view) {
        HiddenItemsController controller = workspace.getHiddenItemsController();
        if (workspace.getHiddenItems().isEmpty()) return false;
        HiddenItemsView.show(launcher, controller, workspace.getHiddenItems());
        return true;
    }
}
