package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.android.launcher3.model.PlusOneAppUtils;

import java.util.List;

import ch.android.launcher.LawnchairLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's start loads the installed apps and the saved workspace; the plus-one apps (what
 * LauncherViewModel.addPlusOneApps hands the model) go to the page after the first home screen and
 * stay there across a reload. (LauncherViewModel itself is still out of the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private static void install(String pkg, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo activity = shadowOf(pm).addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void launcherBindsAppsAndPlacesPlusOneAppsOnTheSecondPage() {
        install("com.whatsapp", "WhatsApp");
        install("com.android.vending", "Play Store");
        Launcher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();

        LauncherModel model = launcher.getModel();
        assertTrue(model.isModelLoaded());
        assertTrue(launcher.getAllApps().stream().anyMatch(a -> "WhatsApp".equals(String.valueOf(a.title))));
        List<kotlin.Pair<ItemInfo, Object>> plusOne = PlusOneAppUtils.getAppPairList();
        assertEquals(1, plusOne.size());

        model.addAndBindAddedWorkspaceItems(plusOne, true);
        model.addAndBindAddedWorkspaceItems(plusOne, true); // already there: not added twice
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, model.getWorkspaceItems().size());
        ItemInfo item = model.getWorkspaceItems().get(0);
        assertEquals("Play Store", String.valueOf(item.title));
        assertEquals(LauncherModel.PLUS_ONE_SCREEN, item.screenId);
        assertEquals(ItemInfo.CONTAINER_DESKTOP, item.container);
        CellLayout page = launcher.getWorkspace().getWorkspaceScreens().get(LauncherModel.PLUS_ONE_SCREEN);
        assertNotNull(page);
        View icon = page.getShortcutsAndWidgets().getChildAt(0);
        assertTrue(icon.getTag() instanceof WorkspaceItemInfo);

        // A new start reads the item back from launcher.db.
        model.startLoader();
        assertEquals("Play Store", String.valueOf(model.getWorkspaceItems().get(0).title));
        assertTrue(launcher.getModelWriter().isCustomShortcutExist(null, "Play Store"));
    }
}
