/*
 * Builds or finds one object for the launcher, with type choosing which. Type 0 finds the
 * background view, 1 wraps the layout inflater service in a FontInflater, 2 finds the hotseat root
 * view, and any other type creates a GestureController.
 */
package app.actions

import android.view.LayoutInflater
import android.view.View

import ch.android.launcher.LawnchairLauncher
import ch.android.launcher.views.LawnchairBackgroundView
import com.android.launcher3.R
import gestures.GestureController
import kotlin.jvm.internal.Lambda

public class LauncherViewProvider(
    public val launcher: LawnchairLauncher,
    public val type: Int,
) : Lambda<Any>(0), Function0<Any> {

    public override fun invoke(): Any {
        when (type) {
            0 -> {
                // The !! and the cast throw if the id is missing from the current layout or the
                // view has another class. This branch therefore needs the launcher's content view
                // already set.
                return launcher.findViewById<View>(R.id.background_view)!! as LawnchairBackgroundView
            }
            1 -> {
                val inflater: LayoutInflater = LawnchairLauncher.getLayoutInflaterService(launcher) as LayoutInflater
                return FontInflater(inflater, launcher)
            }
            2 -> {
                return launcher.findViewById<View>(R.id.aware_hotseat_root)!!
            }
            else -> {
                return GestureController(launcher)
            }
        }
    }
}
