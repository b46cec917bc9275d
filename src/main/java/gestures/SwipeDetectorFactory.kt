/*
 * Creates a new vertical SwipeDetector on each call, using the host as listener.
 */
package gestures

import com.android.launcher3.touch.SwipeDetector

class SwipeDetectorFactory(private val host: LauncherHolder) : () -> Any {
    override fun invoke(): Any =
        SwipeDetector(host.activity, host, SwipeDetector.VERTICAL)
}
