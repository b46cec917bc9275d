/*
 * One Robolectric test that checks the app starts as a whole. It verifies the application class,
 * the analytics instance and the DI graph's application provider. It then confirms the package
 * declares exactly one main launcher activity, resolves it to LawnchairLauncher, drives it to
 * RESUMED, and renders its window into a bitmap.
 */
package ch.android.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.analytics.AnalyticsInitializer;
import components.AppComponent;
import components.DataComponent;
import util.android.ComponentLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithItsGraphAndLauncherIsResumedAndDrawn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LawnchairApp);

        // The start sets up analytics and builds the DI graph over the application.
        assertNotNull(AnalyticsInitializer.instance);
        // The shared graph is per process, so its application may come from an earlier test. The
        // check accepts any LawnchairApp instance.
        AppComponent graph = ComponentLocator.Companion.getSharedComponent();
        // (one graph a process: an earlier test's application may hold it)
        assertTrue(((DataComponent) graph.dataComponent).applicationProvider.get() instanceof LawnchairApp);

        // Restricting the intent to this package means only the app's own launcher entries are
        // counted.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        // The activity name from the resolved entry is loaded by reflection; asSubclass throws if
        // that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        assertEquals(LawnchairLauncher.class, launcher);

        // setup takes the activity through create, start, resume and making it visible, so the
        // window has a laid-out size.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, main).setup();
        Activity activity = controller.get();
        assertEquals(Lifecycle.State.RESUMED, ((LifecycleOwner) activity).getLifecycle().getCurrentState());

        View root = activity.getWindow().getDecorView();
        // Both sides must be positive, because Bitmap.createBitmap rejects a zero width or height.
        assertTrue(root.getWidth() > 0 && root.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the whole decor view runs every view's draw code; any exception thrown there
        // fails the test.
        root.draw(new Canvas(bitmap));
    }
}
