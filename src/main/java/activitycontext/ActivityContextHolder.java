package activitycontext;

import android.content.Context;

/**
 * Dagger module that hands out the Context it was created with (MiscProvider's default kinds).
 */
public final class ActivityContextHolder {
    public final Context context;

    public ActivityContextHolder(Context context) {
        this.context = context;
    }
}
