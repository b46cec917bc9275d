/*
 * Runnable that finishes a request for the WakefulService held in helper.a: only when the service
 * says startId is its last request does it log completion and pass the intent to handleIntent; for
 * any other startId it does nothing.
 */
package app.alarms.tasks;

import android.content.Intent;

public final class WakefulIntentRunner implements Runnable {
    public final o2.c_2 helper;
    public final int startId;
    public final MeasurementLogger logger;
    public final Intent intent;

    public WakefulIntentRunner(o2.c_2 helper, int startId, MeasurementLogger logger, Intent intent) {
        this.helper = helper;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        o2.c_2 helper = this.helper;
        WakefulService service = (WakefulService) helper.a;
        int startId = this.startId;
        if (service.isLastRequest(startId)) {
            this.logger.verbose.logValue(Integer.valueOf(startId), "Local AppMeasurementService processed last upload request. StartId");
            helper.j().verbose.log("Completed wakeful intent.");
            ((WakefulService) helper.a).handleIntent(this.intent);
        }
    }
}
