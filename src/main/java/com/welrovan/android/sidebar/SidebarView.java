package com.welrovan.android.sidebar;

import android.view.View;

/**
 * A page that a sidebar host shows (the launcher's sliding overlay, or the standalone activity):
 * the host hands it itself, adds {@link #getView()} to its window and forwards its lifecycle.
 */
public interface SidebarView {
    View getView();

    void setSidebarHost(SidebarHost host);

    /** True when the view has something of its own to close on Back (a menu, a selection). */
    boolean canProcessBack();

    void onBackPressed();

    /** Open fraction of the sliding overlay, 0 closed to 1 fully open. */
    void onSidebarMove(float progress);

    void onSidebarResume();

    void onActivityResume();

    void onActivityPause();

    void onActivityStop();

    void onActivityDestroy();
}
