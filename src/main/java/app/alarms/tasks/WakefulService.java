/*
 * Callbacks that WakefulIntentRunner uses: a check whether a start id is the last request, intent
 * handling, and job handling.
 */
package app.alarms.tasks;

import android.app.job.JobParameters;
import android.content.Intent;

public interface WakefulService {
    void handleIntent(Intent intent);

    void handleJob(JobParameters jobParameters);

    boolean isLastRequest(int startId);
}
