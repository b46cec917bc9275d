package com.welrovan.android.sidebar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * What a {@link SidebarView} may ask of the screen that hosts it: its activity, and the launcher
 * actions (shortcuts, search, rating prompts, the sidebar itself) that the host carries out.
 */
public interface SidebarHost {
    AppCompatActivity activity();

    String getSearchProvider();

    void addCustomShortcut(Intent intent, String label, Bitmap icon, long uniqueId, int rank);

    void removeCustomShortcut(Filter filter);

    void closeSidebar();

    void showSidebar();

    boolean isAppsDrawerOpen();

    boolean isDefaultHome();

    boolean isSidebarVisible();

    void openAboutUsScreen();

    void openFiveStarRatingDialog();

    void openInAppRatingPrompt();

    void openInAppRatingPromptForAllUsers();

    void openRateUsDialog(String rateUsSource);

    void openSearchScreen(String searchSource, View view, Drawable icon);

    void removeWidget();

    void sendToService(MotionEvent event);

    void showIntroductionScreen();

    void updateBadge(String label, int notificationCount);

    void enableWidgetIfAllowed();

    /** Picks the custom shortcuts that {@link #removeCustomShortcut} takes away. */
    interface Filter {
        boolean matches(Intent intent, long uniqueId);
    }
}
