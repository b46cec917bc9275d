package app.compat

import app.search2.SearchRepository
import com.welrovan.android.model.CustomSearch

/**
 * Saves a custom search with the given name.
 */
suspend fun saveCustomSearch(name: String) {
    // Suspends until the repository finishes saving.
    val search = CustomSearch(name)
    SearchRepository.saveSearch(search)
}
