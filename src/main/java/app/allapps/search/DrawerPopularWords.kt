package app.allapps.search

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SearchApi
import app.abtest.FeatureFlags
import com.android.launcher3.allapps.AllAppsContainerView
import com.android.launcher3.allapps.SyncBlock
import com.welrovan.android.model.PopularWord
import app.hotwords3.HotwordsManager
import android.content.ContextWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The app drawer's hot words: under the drawer's search field, a PopularWordAdapter list of the typing placement's
 * words, those whose keyword has a word starting with the typed text first (as the search screen orders them), at
 * most [MAX_WORDS]; their impression pixels are sent when shown, and a tap opens the word (SyncBlock). Hidden while
 * the field is empty or the hot words are off.
 */
object DrawerPopularWords {
    private const val MAX_WORDS = 2
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun attach(drawer: AllAppsContainerView) {
        val context = drawer.context
        val adapter = PopularWordAdapter(SyncBlock(context))
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        list.visibility = View.GONE
        drawer.addView(list, drawer.indexOfChild(drawer.searchField) + 1,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        var job: Job? = null
        drawer.searchField.doAfterTextChanged { text ->
            job?.cancel()
            val query = text.toString().trim().lowercase(Locale.ROOT)
            if (query.isEmpty() || !FeatureFlags.isEnabled("is_hotwords_enabled") ||
                !FeatureFlags.isEnabled("platform_search_screen_typing_enable_hotwords")
            ) {
                list.visibility = View.GONE
                return@doAfterTextChanged
            }
            job = scope.launch {
                val placementId = FeatureFlags.getString("search_screen_typing_popular_word_placement_id")
                val words = withContext(Dispatchers.IO) { SearchApi.getPopularWords(placementId, 10) }.data.orEmpty()
                val queryRegex = Regex("\\b" + Regex.escape(query))
                val shown: List<PopularWord> = words
                    .sortedBy { !queryRegex.containsMatchIn(it.keyword.orEmpty().lowercase(Locale.ROOT)) }
                    .take(MAX_WORDS)
                adapter.setPopularWords(query, shown)
                list.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
                shown.forEach { HotwordsManager.trackPopularWord(context as ContextWrapper, it) }
            }
        }
    }
}
