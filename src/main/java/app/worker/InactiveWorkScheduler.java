/*
 * Schedules LauncherInActiveWorker with WorkManager to run every 24 hours whenever the device has
 * a connected network, as unique periodic work tagged and named "LauncherInActiveWorker".
 */
package app.worker;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import ch.android.launcher.worker.LauncherInActiveWorker;

import java.util.concurrent.TimeUnit;

public abstract class InactiveWorkScheduler {
    public static void schedulePeriodicWork(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(LauncherInActiveWorker.class, 24L, TimeUnit.HOURS)
                .addTag("LauncherInActiveWorker")
                .setConstraints(constraints)
                .build();
        // KEEP leaves an already scheduled job of this name alone, so calling this again does not
        // restart the 24-hour period.
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("LauncherInActiveWorker", ExistingPeriodicWorkPolicy.KEEP, periodicWork);
    }
}
