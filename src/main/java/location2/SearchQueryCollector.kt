package location2

import app.clock.searchLocation
import com.welrovan.android.fenlerix.presentation.clock.ui.AddLocation
import kotlinx.coroutines.flow.FlowCollector

/** Searches the add-city screen's view model for each query (SearchViewModel.searchLocation). */
class SearchQueryCollector(private val location: AddLocation) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        location.viewModel.searchLocation(value)
    }
}
