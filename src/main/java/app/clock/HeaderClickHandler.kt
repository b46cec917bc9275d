package app.clock

import app.stopwatch.functions.ArityFunction0

/** The world clock's header row click: FenleRixViewModel.onHeaderClick. */
class HeaderClickHandler(private val viewModel: FenleRixViewModel) : ArityFunction0 {
    override fun invoke(): Any {
        viewModel.onHeaderClick()
        return Unit
    }
}
