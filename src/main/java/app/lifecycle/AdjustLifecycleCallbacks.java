/*
 * Activity lifecycle listener that passes activity resume and pause events to the Adjust SDK so
 * its session tracking follows the activity in the foreground. The other callbacks only check that
 * their arguments are non-null and otherwise do nothing.
 */
package app.lifecycle;


import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

public final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        di.module.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        di.module.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        di.module.Intrinsics.checkNotNullParameter(activity, "activity");
        // Called on every activity resume, so Adjust sees the app come to the foreground.
        Adjust.onResume();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        di.module.Intrinsics.checkNotNullParameter(activity, "activity");
        // Paired with onResume above; each pause tells Adjust the activity has left the
        // foreground.
        Adjust.onPause();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        di.module.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        di.module.Intrinsics.checkNotNullParameter(activity, "activity");
        // The saved-state bundle must also be non-null, even though it is not used.
        di.module.Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        di.module.Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
