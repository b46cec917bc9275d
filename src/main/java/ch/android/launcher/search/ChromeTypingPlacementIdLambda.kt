/*
 * A shared no-argument function that reads the typing-popular-word Chrome tab placement id from
 * FeatureFlags on each call.
 */
package ch.android.launcher.search

import app.abtest.FeatureFlags
import kotlin.jvm.functions.Function0 as ArityFunction0
import kotlin.jvm.internal.Lambda

internal object ChromeTypingPlacementIdLambda : Lambda<String>(0), ArityFunction0<String> {
    override fun invoke(): String = FeatureFlags.getString("chrome_custom_typing_popular_word_placement_id")
}
