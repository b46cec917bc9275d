/*
 * Immutable holder for a Context, which is checked with requireNonNullParam before it is stored.
 */
package app.di3;

import android.content.Context;

import di.module.Intrinsics;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.requireNonNullParam(context, "context");
        this.context = context;
    }


}
