package com.bumptech.glide;

/** Shared static state and helpers the app's code reaches under this name (only the members its files use). */
public final class e_2 {
    private e_2() {
    }

    /**
     * The wallpaper API base URL the DI graph hands the wallpaper screen (app.di.providers.LazyFactory type 3, read as
     * "" while unset); nothing in the tree sets it.
     */
    public static String d_2;

    /** The ringtone pickers' first row: the app's default tone (no URI, id -1), not selected. */
    public static com.welrovan.android.fenlerix.data.model.RingToneModel N(android.app.Application app) {
        return new com.welrovan.android.fenlerix.data.model.RingToneModel(
                app.getString(ch.android.launcher.R.string.default_tone_name), null, -1, false);
    }

    /** Whether the app may draw over other apps (MiscUtilsKt.kt's Context.canDrawOverlays). */
    public static boolean o(android.content.Context context) {
        return android.provider.Settings.canDrawOverlays(context);
    }

    /** Sets one click listener on every view a constraint-layout Group references (a whole settings row). */
    public static void k0(androidx.constraintlayout.widget.Group group, android.view.View.OnClickListener listener) {
        android.view.View parent = (android.view.View) group.getParent();
        for (int id : group.getReferencedIds()) {
            android.view.View view = parent.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /** Whether every bit of flag is set in flags. */
    public static boolean T(int flags, int flag) {
        return (flags & flag) == flag;
    }

    /** The flow's values, each let through once no newer one came for timeoutMillis (kotlinx FlowKt.debounce). */
    public static <T> kotlinx.coroutines.flow.Flow<T> u(kotlinx.coroutines.flow.Flow<? extends T> flow, long timeoutMillis) {
        return kotlinx.coroutines.flow.FlowKt.debounce(flow, timeoutMillis);
    }

    /** The flow without a value equal to the one before (kotlinx FlowKt.distinctUntilChanged). */
    public static <T> kotlinx.coroutines.flow.Flow<T> x(kotlinx.coroutines.flow.Flow<? extends T> flow) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }

    /** The flow run upstream on the given dispatcher (kotlinx FlowKt.flowOn). */
    public static <T> kotlinx.coroutines.flow.Flow<T> F(kotlinx.coroutines.flow.Flow<? extends T> flow, kotlin.coroutines.CoroutineContext context) {
        return kotlinx.coroutines.flow.FlowKt.flowOn(flow, context);
    }
}
