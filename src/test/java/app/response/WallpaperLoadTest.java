package app.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.List;

import di.module.Lazy;
import standin.StandInServer;
import states.ErrorType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallpaper screen's view model, from the screen's graph: the categories come from the server, and an unreachable catalogue gives the server error. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperLoadTest {

    @After
    public void restoreFolder() {
        System.clearProperty("standin.wallpapers");
        Lazy.dispose();
    }

    private static void awaitValue(androidx.lifecycle.LiveData<?> data) throws InterruptedException {
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static WallpaperViewModel viewModel(Application app) {
        return Lazy.entryPoint(app, true).buildServiceMap().create(WallpaperViewModel.class);
    }

    @Test
    public void categoriesLoadFromServerAndMissingCatalogueIsServerError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start();
        WallpaperViewModel vm = viewModel(app);
        vm.loadWallpapers();
        awaitValue(vm.errorLiveData);
        assertFalse(((List<?>) vm.errorLiveData.getValue()).isEmpty());
        assertFalse(server.received("/wallpapers/api/wallpapers").isEmpty());

        System.setProperty("standin.wallpapers", "/nonexistent");
        WallpaperViewModel failing = viewModel(app);
        failing.loadWallpapers();
        awaitValue(failing.pendingLiveData);
        assertEquals(ErrorType.SERVER, failing.pendingLiveData.getValue());
    }
}
