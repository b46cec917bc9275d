/*
 * Feeds the search field's text into a state flow, passes it through the e_2 helpers, and collects
 * the outcome with a SearchQueryCollector for the given screen.
 */
package location2

import app.factory.SearchTextWatcher
import app.alarm.binding.SearchFormBinding as ActivityAddLocationBinding
import com.welrovan.android.fenlerix.presentation.clock.ui.AddLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun searchLocation(location: AddLocation) {
    val binding = location.binding as ActivityAddLocationBinding
    val searchText = binding.editText
    // Starts empty, and the watcher pushes typed text into it.
    val searchFlow = MutableStateFlow("")
    searchText.addTextChangedListener(SearchTextWatcher(searchFlow, 1))

    // Typed text, shaped by the debounce timeout and run on the default dispatcher
    val queries = com.bumptech.glide.e_2.F(
        com.bumptech.glide.e_2.x(com.bumptech.glide.e_2.u(searchFlow, location.debounceTimeout)),
        Dispatchers.Default
    )

    // Suspends while collecting, until collection ends or is cancelled.
    queries.collect(SearchQueryCollector(location))
}
