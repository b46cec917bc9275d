/*
 * Supplies a fixed Android Context as a ContextProvider, rejecting null before storing it.
 */
package app.widget;

import android.content.Context;

import di.module.Intrinsics;

public final class ContextHolder implements ContextProvider {
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
