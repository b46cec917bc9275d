package appcontext;

import android.content.Context;

/**
 * Dagger module that hands out the Context it was created with (MiscProvider kind 3).
 */
public final class ContextSource {
    public final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }
}
