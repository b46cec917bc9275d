/*
 * Drives WallpapersActivity under Robolectric against StandInServer, covering three paths: opening
 * the first category and applying its first wallpaper to the home screen only, recovering from a
 * catalogue folder that does not exist through the retry button, and browsing a folder holding one
 * category with one image. The helpers poll the main looper until a condition holds, treat the
 * last fragment in the manager as the screen in front, and force a layout so grid cells exist
 * before they are clicked. After each test, the folder property is cleared and Lazy and the server
 * are torn down.
 */
package com.welrovan.android.wallpapers.presentation.activities;

import android.app.WallpaperManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.layouts.ActionSheetBinding;
import com.welrovan.android.wallpapers.R;
import di.module.Lazy;
import standin.StandInServer;
import wallpaper.details.ActionSheetDialog;
import wallpaper.details.WallpaperDetailFragment;
import wallpaper.details.WallpapersFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallpaper screen over the stand-in's wallpaper folder: browse a category, apply one to the home screen; a missing catalogue shows the error card until retry. */
@RunWith(RobolectricTestRunner.class)
public class WallpapersScreenTest {

    @After
    public void reset() {
        // Cleared so a test that points the loader at another folder does not leak that path into
        // the next test.
        System.clearProperty("standin.wallpapers");
        Lazy.dispose();
        StandInServer.stop();
    }

    /**
     * Each pass checks the condition, then sleeps so background loads can progress, then runs the
     * tasks posted to the main thread. The limit is 200 passes of 50 ms, about 10 seconds. A
     * timeout returns quietly, so the assertion that follows is what fails.
     */
    private static void pump(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 200 && !until.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The last entry counts as the front screen; with no fragments this gives null, which list and
     * rows accept.
     */
    private static Fragment top(WallpapersActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment == null || fragment.getView() == null ? null : find(fragment.getView());
    }

    /**
     * Depth-first search that returns the first RecyclerView found, or null if the tree has none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Gives 0 while the fragment, its view, the list or its adapter is still missing, so pump can
     * poll this before loading ends.
     */
    private static int rows(Fragment fragment) {
        RecyclerView list = list(fragment);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A RecyclerView creates child views only during layout, so without this exact 1080 by 1920
     * pass getChildAt(0) would be null.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void browsesACategoryAndAppliesAWallpaperToHome() throws Exception {
        StandInServer.start();
        WallpapersActivity activity = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
        pump(() -> rows(top(activity)) > 0);
        // Tapping the first category cell should replace the category grid with that category's
        // WallpapersFragment.
        firstRow(list(top(activity))).findViewById(R.id.wallpapers_thumbnail1).performClick();

        pump(() -> top(activity) instanceof WallpapersFragment && rows(top(activity)) > 0);
        firstRow(list(top(activity))).findViewById(R.id.wallpapers_thumbnail1).performClick();

        // Waits for the detail screen and for its apply button to become enabled before clicking
        // it.
        pump(() -> top(activity) instanceof WallpaperDetailFragment
                && top(activity).requireView().findViewById(R.id.wallpapers_detail_apply).isEnabled());
        Fragment detail = top(activity);
        detail.requireView().findViewById(R.id.wallpapers_detail_apply).performClick();
        // Runs the posted transaction so the action sheet is attached to the detail's child
        // fragment manager before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ActionSheetDialog sheet = (ActionSheetDialog) detail.getChildFragmentManager().findFragmentByTag("ActionSheetDialog");
        ((ActionSheetBinding) sheet.getBinding()).optionTwo.performClick();
        pump(activity::isFinishing);

        WallpaperManager manager = WallpaperManager.getInstance(activity);
        assertTrue(activity.isFinishing());
        // optionTwo must set only the system (home) wallpaper, so the lock-screen bitmap stays
        // null.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void missingCatalogueShowsErrorCardAndRetryLoadsTheGrid() throws Exception {
        StandInServer.start();
        // Set before the activity is built so its first load reads a path that does not exist.
        System.setProperty("standin.wallpapers", "/nonexistent");
        WallpapersActivity activity = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
        View error = activity.findViewById(R.id.wallpapers_error_screen);
        pump(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());

        // Cleared before the retry so the second load uses the default folder and can fill the
        // grid.
        System.clearProperty("standin.wallpapers");
        error.findViewById(R.id.retryButton).performClick();
        pump(() -> rows(top(activity)) > 0);
        assertTrue(rows(top(activity)) > 0);
        assertFalse(error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSingleCategoryWithASingleWallpaperFillsBothGrids() throws Exception {
        StandInServer.start();
        // Builds a temporary catalogue holding one category folder, Nature, with one image copied
        // into it, then points the loader at it.
        java.nio.file.Path folder = java.nio.file.Files.createTempDirectory("wallpapers");
        java.nio.file.Files.createDirectories(folder.resolve("Nature"));
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/standin/wallpapers/Nature/Forest.png"), folder.resolve("Nature/Forest.png"));
        System.setProperty("standin.wallpapers", folder.toString());
        WallpapersActivity activity = Robolectric.buildActivity(WallpapersActivity.class).setup().get();
        pump(() -> rows(top(activity)) > 0);
        assertTrue(rows(top(activity)) > 0);
        firstRow(list(top(activity))).findViewById(R.id.wallpapers_thumbnail1).performClick();

        pump(() -> top(activity) instanceof WallpapersFragment && rows(top(activity)) > 0);
        assertTrue(top(activity) instanceof WallpapersFragment);
        assertTrue(rows(top(activity)) > 0);
    }
}
