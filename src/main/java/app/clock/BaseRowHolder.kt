package app.clock

/** The world clock's row model under the names FenleRixViewModel and the row handlers use. */
typealias BaseRowHolder = com.welrovan.android.fenlerix.presentation.clock.viewModel.RowSavedTimeZone
typealias RowSavedTimeZone = com.welrovan.android.fenlerix.presentation.clock.viewModel.RowSavedTimeZone
