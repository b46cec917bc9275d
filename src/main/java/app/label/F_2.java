package app.label;

import android.content.Context;

import com.android.launcher3.compat.LauncherAppsCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Kinds 17 and 18 of com.google.protobuf.F_2.b, the label providers' lazy LauncherAppsCompat (that
 * grab-bag file stays out on the classes of its other members).
 */
final class F_2 {
    private F_2() {
    }

    static Lazy<LauncherAppsCompat> b(Context context, int kind) {
        return LazyKt.lazy(() -> LauncherAppsCompat.getInstance(context));
    }
}
