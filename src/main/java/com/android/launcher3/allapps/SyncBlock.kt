package com.android.launcher3.allapps

import android.content.Context
import app.stopwatch.functions.ArityFunction1
import com.welrovan.android.model.PopularWord
import helpers.SearchLauncher

/**
 * The app drawer's popular-word click (PopularWordAdapter's listener): opens the word's page, its redirect URL or
 * else a search for its keyword, as the search screen's hot words do (SearchLauncher); a link is not kept as a
 * recent search.
 */
class SyncBlock(private val context: Context) : ArityFunction1 {
    override fun invoke(p0: Any?): Any {
        val word = p0 as PopularWord
        SearchLauncher.open(context, SearchLauncher.buildSearchQuery(word.redirectUrl, word.keyword))
        return Unit
    }
}
