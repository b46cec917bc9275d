/*
 * Stores the application-level context taken from the given context, rejecting a null argument and
 * a null application context before the field is set.
 */
package app.alarms.tasks;

import android.content.Context;

import common.AnalyticsEventFactory;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder(Context context) {
        AnalyticsEventFactory.checkNotNull(context);
        Context applicationContext = context.getApplicationContext();
        AnalyticsEventFactory.checkNotNull(applicationContext);
        this.appContext = applicationContext;
    }
}
