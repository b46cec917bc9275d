package ch.android.launcher.sesame.preferences

import android.content.Context
import app.config.LauncherConfig

/**
 * Kind 19 of com.google.protobuf.F_2.b (that grab-bag file stays out on the classes of its other
 * members): whether the Sesame integration can be used, i.e. a Sesame app is connected.
 */
internal object SesameFlags {
    fun b(context: Context, kind: Int): Lazy<Any> = lazy { LauncherConfig.isEnabled(context) }
}
