/*
 * Builds a new ContextView for each Context it is invoked with.
 */
package app.ui.factories

import android.content.Context

object ContextToViewFactory : (Context) -> ContextView {
    override fun invoke(context: Context): ContextView {
        return ContextView(context)
    }
}
