/*
 * Wraps one of two bound members as a one-argument callable, giving FunctionReferenceImpl the
 * receiver, owner class, name and JVM signature of the chosen target. Calls go through invoke,
 * which casts the stored receiver and the argument to that member's types.
 */
package gestures

import app.stopwatch.functions.ArityFunction1
import ch.android.launcher.gestures.LawnchairShortcutActivity
import kotlin.jvm.internal.FunctionReferenceImpl

// kind 1 binds LawnchairShortcutActivity::onSelectHandler, any other value binds GestureHandlerFactory::createGestureHandler
class GestureFunctionAdapter(
    receiver: Any,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(
    1,
    receiver,
    if (kind != 1) GestureHandlerFactory::class.java else LawnchairShortcutActivity::class.java,
    if (kind != 1) "createGestureHandler" else "onSelectHandler",
    if (kind != 1) {
        "createGestureHandler(Ljava/lang/String;)Lch/android/launcher/gestures/GestureHandler;"
    } else {
        "onSelectHandler(Lch/android/launcher/gestures/GestureHandler;)V"
    },
    0
), ArityFunction1 {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Only kind 0 calls createGestureHandler with the argument cast to String. Every other
            // kind casts the receiver to LawnchairShortcutActivity and the argument to
            // GestureHandler, so a mismatched type throws ClassCastException.
            0 -> (receiver as GestureHandlerFactory).createGestureHandler(p1 as String)
            else -> (receiver as LawnchairShortcutActivity).onSelectHandler(p1 as GestureHandler)
        }
    }
}
