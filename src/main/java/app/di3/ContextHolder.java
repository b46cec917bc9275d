package app.di3;

import android.content.Context;

import di.module.NullChecks;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        // Checked with requireNonNullParam before it is stored.
        NullChecks.requireNonNullParam(context, "context");
        this.context = context;
    }


}
