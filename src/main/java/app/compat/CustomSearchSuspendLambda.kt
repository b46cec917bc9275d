package app.compat

import app.search2.SearchRepository
import com.welrovan.android.model.CustomSearch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Saves a custom search with the given name.
 */
suspend fun saveCustomSearch(name: String) {
    // Suspends until the repository finishes saving.
    val search = CustomSearch(name)
    suspendCoroutineUninterceptedOrReturn<Unit> { SearchRepository.saveSearch(search, it) }
}
