/*
 * Inflates the home chooser's option C hint, sets the app's icon and fills its texts through
 * LauncherOptionA.fillHint; one lazily made instance is shared.
 */
package app.chooser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import ch.android.launcher.R

/** The home chooser's hint, option C: option A's texts beside the app's icon. */
class LauncherOptionC {

    fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.launcher_option_c, null)
        view.findViewById<ImageView>(R.id.chooser_icon)!!
            .setImageDrawable(context.applicationInfo.loadIcon(context.packageManager))
        // fillHint asserts that chooser_title and chooser_step exist, so launcher_option_c must
        // hold both views.
        LauncherOptionA.fillHint(context, view)
        return view
    }

    companion object {
        @JvmStatic
        val instance: LauncherOptionC by lazy { LauncherOptionC() }
    }
}
