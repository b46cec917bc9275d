package app.fenlerix.main

import alarm.viewmodel.AlarmClickCoroutine
import alarm.viewmodel.AlarmListItem
import alarm.viewmodel.AlarmViewModel
import alarm.viewmodel.ToggleAlarmCoroutine
import alarm.viewmodel.TurnBackOnCoroutine
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.ItemModel
import ch.android.launcher.R
import com.welrovan.android.fenlerix.data.model.TurnBackOnAlarmState
import di.module.Intrinsics
import java.util.Locale

/**
 * Draws the rows of the Alarm tab's list, which AlarmListBinding binds (header, date line, permission card,
 * empty card, ad slot) but whose row layout has no binding: the saved alarms ([AlarmViewModel.headerText], the
 * item_schedule rows of LoadAlarmsCoroutine2; ad rows are left out). A row shows its time, label and repeat days
 * or reminder date; its switch turns the alarm on or off (ToggleAlarmCoroutine, as the list's
 * CheckedChangeListener runs it). Under a repeating alarm just turned off, its card (TurnBackOnNotifier's
 * alarmState) offers to turn it back on from the ring after next (TurnBackOnCoroutine), then shows that ring.
 * A long press selects a row (its menuState); while any is selected, a tap selects or deselects
 * one (AlarmClickCoroutine → SelectionToggleCoroutine), otherwise a tap opens the alarm in the
 * editor (AlarmClickCoroutine → UiEvent → ViewEventHandlerCoroutine).
 */
class AlarmListPage(
    private val viewModel: AlarmViewModel,
    private val page: View
) {
    private val list: RecyclerView = page.findViewById<RecyclerView>(R.id.alarm_tab_list)!!
    private val adapter = RowAdapter()
    private val repaint = MainThreadRepaint { show() }

    init {
        list.layoutManager = LinearLayoutManager(page.context)
        list.adapter = adapter
        viewModel.headerText.addOnPropertyChangedCallback(repaint)
        show()
    }

    fun show() {
        adapter.items = (viewModel.headerText.get() as? List<*>).orEmpty()
            .filterIsInstance<ItemModel>()
            .mapNotNull { it.values[12] as? AlarmListItem }
        adapter.notifyDataSetChanged()
    }

    /** The selection changed (SelectionModeEvent): rows show their boxes while any is selected. */
    fun refreshRows() {
        adapter.notifyDataSetChanged()
    }

    /** Selection mode ended (Done, Cancel, Delete): rows show without their boxes. */
    fun clearSelection() {
        viewModel.clearSelection()
        adapter.notifyDataSetChanged()
    }

    fun detach() {
        viewModel.headerText.removeOnPropertyChangedCallback(repaint)
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById<TextView>(R.id.alarm_item_time)!!
        val amPm: TextView = view.findViewById<TextView>(R.id.alarm_item_ampm)!!
        val label: TextView = view.findViewById<TextView>(R.id.alarm_item_label)!!
        val days: TextView = view.findViewById<TextView>(R.id.alarm_item_days)!!
        val toggle: CompoundButton = view.findViewById<CompoundButton>(R.id.alarm_item_switch)!!
        val select: CheckBox = view.findViewById<CheckBox>(R.id.alarm_item_select)!!
        val turnBack: TextView = view.findViewById<TextView>(R.id.alarm_item_turn_back)!!
    }

    private inner class RowAdapter : RecyclerView.Adapter<RowHolder>() {
        var items: List<AlarmListItem> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_schedule, parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val item = items[position]
            // item.checked is the 24-hour setting, as LoadAlarmsCoroutine2 sets it.
            if (item.checked) {
                holder.time.text = String.format(Locale.getDefault(), "%02d:%02d", item.hour, item.minute)
                holder.amPm.visibility = View.GONE
            } else {
                val hour12 = if (item.hour % 12 == 0) 12 else item.hour % 12
                holder.time.text = String.format(Locale.getDefault(), "%d:%02d", hour12, item.minute)
                holder.amPm.text = if (item.hour < 12) "AM" else "PM"
                holder.amPm.visibility = View.VISIBLE
            }
            holder.label.text = item.label
            holder.label.visibility = if (item.label.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.days.text = item.memo
            holder.toggle.setOnCheckedChangeListener(null)
            holder.toggle.isChecked = item.enabledState.get()
            holder.toggle.setOnCheckedChangeListener { _, checked ->
                if (checked != item.enabledState.get()) {
                    Intrinsics.launch(viewModel.backgroundScope, null, null, ToggleAlarmCoroutine(viewModel, item, checked, null), 3)
                }
            }
            val card = item.alarmState
            holder.turnBack.visibility = if (card == null) View.GONE else View.VISIBLE
            holder.turnBack.text = card?.ctaText
            holder.turnBack.setBackgroundResource(
                if (card?.state == TurnBackOnAlarmState.SHOW_TURN_BACK_ON) R.color.clock_surface else 0
            )
            holder.turnBack.setOnClickListener {
                Intrinsics.launch(viewModel.backgroundScope, null, null, TurnBackOnCoroutine(item, viewModel, null), 3)
            }
            val selecting = viewModel.selectedAlarms.isNotEmpty()
            holder.select.visibility = if (selecting) View.VISIBLE else View.GONE
            holder.select.isChecked = item.selected.get()
            holder.select.isClickable = false
            holder.itemView.setOnLongClickListener { view ->
                item.menuState.onLongClick(view).also { notifyDataSetChanged() }
            }
            holder.itemView.setOnClickListener {
                Intrinsics.launch(viewModel.backgroundScope, null, null, AlarmClickCoroutine(item, viewModel, null), 3)
            }
        }
    }
}
