package app.actions

import android.view.View

/** A click that runs [action] on [argument] (kind 4: the tab editor's type buttons). */
class ActionLauncher(private val kind: Int, private val action: (Any?) -> Unit, private val argument: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        action(argument)
    }
}
