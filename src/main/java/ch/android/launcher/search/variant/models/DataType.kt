/*
 * Defines the Int codes that choose how applyVariantData rewrites a list; the IntDef annotation
 * lets lint check that callers pass one of them.
 */
package ch.android.launcher.search.variant.models

import androidx.annotation.IntDef

/**
 * Object to define data types handled by [SearchVariantViewModel].
 */
object DataType {
    const val HOTWORDS = 1000
    const val RECENT_SEARCHES = 2000
    const val SEARCH_SUGGESTIONS = 3000
    const val USER_APPS = 4000

    @IntDef(HOTWORDS, RECENT_SEARCHES, SEARCH_SUGGESTIONS, USER_APPS)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Value
}
