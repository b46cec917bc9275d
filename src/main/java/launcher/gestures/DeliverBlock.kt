/*
 * A RecyclerView adapter over a handler list fixed when it is built: each bound row shows one
 * handler's display name in a single-choice CheckedTextView and wires the row's click to the
 * callback.
 */
package launcher.gestures

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import gestures.GestureHandler
import gestures.GestureHandlers

/**
 * GestureSelectionDialog's list: one row per handler a gesture can be given, the current one
 * ([currentClass]) checked; a tap hands the row's handler to [onSelectHandler].
 */
class DeliverBlock(
    context: Context,
    isSwipeUp: Boolean,
    private val currentClass: String?,
    private val onSelectHandler: (GestureHandler) -> Unit,
    hasBlank: Boolean,
) : RecyclerView.Adapter<DeliverBlock.Holder>() {

    val handlers: List<GestureHandler> = GestureHandlers.getGestureHandlers(context, isSwipeUp, hasBlank)

    override fun getItemCount() = handlers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val handler = handlers[position]
        holder.text.text = handler.displayName
        // Matches the handler's runtime class name against currentClass; with a null currentClass
        // no row is checked.
        holder.text.isChecked = handler.javaClass.name == currentClass
        // The listener is set again on each bind, so a recycled row hands on the handler of its
        // current position, not one it showed earlier.
        holder.text.setOnClickListener { onSelectHandler(handler) }
    }

    class Holder(val text: CheckedTextView) : RecyclerView.ViewHolder(text)
}
