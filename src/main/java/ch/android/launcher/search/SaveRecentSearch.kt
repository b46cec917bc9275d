/*
 * Stores the query in SearchRepository as a CustomSearch entry.
 */
package ch.android.launcher.search

import com.welrovan.android.model.CustomSearch
import app.search2.SearchRepository

suspend fun saveRecentSearch(query: String) {
    SearchRepository.saveSearch(CustomSearch(query))
}
