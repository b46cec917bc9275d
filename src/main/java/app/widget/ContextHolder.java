package app.widget;

import android.content.Context;

import di.module.KotlinSupport;

public final class ContextHolder implements ContextProvider {
    public final Context context;

    public ContextHolder(Context context) {
        KotlinSupport.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
