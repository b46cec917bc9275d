/*
 * A shared no-argument function that reads the history-based top search suggestion switch from
 * FeatureFlags on each call.
 */
package ch.android.launcher.search

import app.abtest.FeatureFlags
import kotlin.jvm.functions.Function0 as ArityFunction0
import kotlin.jvm.internal.Lambda

internal object HistoryBasedSearchLambda : Lambda<Boolean>(0), ArityFunction0<Boolean> {
    override fun invoke(): Boolean = FeatureFlags.getBoolean("enable_top_history_based_search_suggestion")
}
