/*
 * Wraps one of three view-model methods as a one-argument function object, so a single class can
 * serve wherever a (Any?) -> Any? callback is expected. The constructor hands the owner class,
 * method name and JVM signature to FunctionReferenceImpl. invoke casts the bound receiver and the
 * argument before forwarding, so a mismatched model or argument type fails with ClassCastException
 * only when it is called.
 */
package app.clock

import androidx.lifecycle.ViewModel
import events.EventBus
import app.events.ClearSelectionEvent as SelectionEndedEvent
import app.events.SelectionEvent as SelectionStartedEvent
import app.model2.TimezoneInfo2 as TimezoneEntity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference selected by action: 2 is onItemClick, 3 is onItemLongClick on
 * FenleRixViewModel, anything else is saveTimeZone on SearchViewModel; model must match that
 * class.
 */
class ClockItemActionReference(
    model: ViewModel,
    private val action: Int,
) : FunctionReferenceImpl(
        1,
        model,
        if (action == 2 || action == 3) FenleRixViewModel::class.java else SearchViewModel::class.java,
        when (action) {
            2 -> "onItemClick"
            3 -> "onItemLongClick"
            else -> "saveTimeZone"
        },
        when (action) {
            2 -> "onItemClick(Lcom/welrovan/android/fenlerix/presentation/clock/viewModel/RowSavedTimeZone;)V"
            3 -> "onItemLongClick(Lcom/welrovan/android/fenlerix/presentation/clock/viewModel/RowSavedTimeZone;)V"
            else -> "saveTimeZone(Lcom/welrovan/android/fenlerix/data/db/entity/TimezoneEntity;)V"
        },
        0,
    ),
    (Any?) -> Any? {
    // With an empty selection, a click only clears the row's flag and does not start a selection;
    // rows enter the selection through the long-click path (action 3).
    private fun handleTimeZoneClick(timeZoneModel: RowSavedTimeZone) {
        val viewModel = receiver as FenleRixViewModel
        if (viewModel.selectedTimezones.isEmpty()) {
            timeZoneModel.isSelected.set(false)
            viewModel.selectedTimezones.clear()
        }else{
            viewModel.toggleTimezoneSelection(timeZoneModel)
        }

        // The published event reflects whether any selection remains after this click, not whether
        // this click changed it.
        if(viewModel.selectedTimezones.isNotEmpty()){
            EventBus.publish(SelectionStartedEvent)
        }else{
            EventBus.publish(SelectionEndedEvent)
        }
    }

    override fun invoke(model: Any?) {
        when (action) {
            2 -> handleTimeZoneClick(model as RowSavedTimeZone)
            3 -> (receiver as FenleRixViewModel).toggleTimezoneSelection(model as RowSavedTimeZone)
            else -> (receiver as SearchViewModel).saveTimeZone(model as TimezoneEntity)
        }
    }
}
