/*
 * Handles clicks on a group row. Type 0 opens the shortcut dialog for the row's group and passes
 * it a save callback. Any other type deletes the row from the adapter and marks the list as
 * changed, so commitChanges will write it. Both paths do nothing once the holder's removed flag is
 * set.
 */
package app.groups

import android.view.View
import app.groups.GroupChangedCallback as DispatchLambda
import app.factory.HeaderClickHandler
import app.launcher.GestureHandlerFactory
import app.launcher.GestureHandler
import app.shortcut.ShortcutRules
import app.groups.GroupEditSave as FormatDateLabel

class GroupItemClickListener(
    val holder: GestureHandlerFactory,
    val listenerType: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (listenerType) {
            0 -> {
                if (!holder.removed) {
                    val scope = holder.adapter
                    val position = holder.bindingAdapterPosition
                    // Assumes the row at this position is a group item; a header or footer row
                    // would fail the cast.
                    val storeItem = (scope.items[position] as GestureHandler).group

                    val callback = DispatchLambda(scope, 20)
                    val handler = HeaderClickHandler(storeItem.config)
                    ShortcutRules.show(
                        scope.context,
                        handler,
                        true,
                        FormatDateLabel(storeItem, handler, callback, 0),
                    )
                }
            }
            else -> {
                if (!holder.removed) {
                    // Set before the removal, so a second click before the row leaves the screen
                    // does nothing.
                    holder.removed = true
                    val scope = holder.adapter
                    scope.items.removeAt(holder.bindingAdapterPosition)
                    scope.notifyItemRemoved(holder.bindingAdapterPosition)
                    scope.pending = false
                }
            }
        }
    }

}
