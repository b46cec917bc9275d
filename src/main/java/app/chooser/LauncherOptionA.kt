package app.chooser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ch.android.launcher.R

/** The home chooser's hint, option A: "Set <app> as your home app" and the step to take. */
class LauncherOptionA {

    fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.launcher_option_a, null)
        fillHint(context, view)
        return view
    }

    companion object {
        @JvmStatic
        val instance: LauncherOptionA by lazy { LauncherOptionA() }

        /** Writes the app's label into the hint's title and step. */
        internal fun fillHint(context: Context, view: View) {
            val label = context.applicationInfo.loadLabel(context.packageManager)
            view.findViewById<TextView>(R.id.chooser_title)!!.text = context.getString(R.string.chooser_hint_title, label)
            view.findViewById<TextView>(R.id.chooser_step)!!.text = context.getString(R.string.chooser_hint_step, label)
        }
    }
}
