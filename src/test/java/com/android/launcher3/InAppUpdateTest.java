/*
 * Starts the launcher with Play Core's FakeAppUpdateManager swapped in between create and start,
 * lets the resume-time check find an offered update, then steps the fake through accept, download
 * and completion and reads the outcome from the launcher's view model.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.android.launcher.LawnchairLauncher;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The in-app update check the launcher runs on resume, against Play's own fake update manager. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Test
    public void anOfferedUpdateStartsTheFlexibleFlowAndItsDownloadIsInstalled() throws Exception {
        // Only create() runs here so the fake can replace appUpdateManager before start and
        // resume; setup() would run the check first.
        ActivityController<LawnchairLauncher> controller = Robolectric.buildActivity(LawnchairLauncher.class).create();
        Launcher launcher = controller.get();
        FakeAppUpdateManager fake = new FakeAppUpdateManager(launcher);
        // Marks an update with version code 81 as available in the fake.
        fake.setUpdateAvailable(81);
        launcher.appUpdateManager = fake;
        // Hooks the view model's listener to the fake so its install-state changes reach
        // getAppInstallStateData.
        fake.registerListener(launcher.getLauncherViewModel().getInstallStateUpdatedListener());
        controller.start().postCreate(null).resume().visible();
        // Polls up to five settle rounds, each twelve idles with 150 ms sleeps, until the fake
        // reports its confirmation dialog.
        for (int i = 0; i < 5 && !fake.isConfirmationDialogVisible(); i++) FirstRunTest.settle();

        // remote config: versioncodes_for_flexible_update lists this build (80).
        assertTrue(fake.isConfirmationDialogVisible());
        assertEquals(AppUpdateType.FLEXIBLE, launcher.getLauncherViewModel().getStartUpdateFlowData().getValue().getFinalAppUpdateType());

        // These three calls move the fake's status through accepted, downloading and downloaded;
        // the settle after them lets the listener's posted work run before the state is read.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        FirstRunTest.settle();
        // The downloaded update is installed.
        assertEquals(InstallStatus.INSTALLING, launcher.getLauncherViewModel().getAppInstallStateData().getValue().installStatus());
        assertTrue(fake.isInstallSplashScreenVisible());
    }
}
