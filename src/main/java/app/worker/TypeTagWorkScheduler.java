/*
 * Enqueues one YahooTypeTagWorker run with WorkManager once a network is connected, as unique work
 * named "##TypeTagWorker", with exponential backoff starting from a requested 5 seconds.
 */
package app.worker;

import android.app.Application;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import ch.android.launcher.worker.YahooTypeTagWorker;

import java.util.concurrent.TimeUnit;

public abstract class TypeTagWorkScheduler {
    public static void scheduleTypeTagWork(Application context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(YahooTypeTagWorker.class)
                .addTag("##TypeTagWorker")
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5L, TimeUnit.SECONDS)
                .build();
        // REPLACE cancels any pending or running work of this name and enqueues this request in
        // its place, so each call starts a fresh attempt.
        WorkManager.getInstance(context)
                .enqueueUniqueWork("##TypeTagWorker", ExistingWorkPolicy.REPLACE, work);
    }
}
