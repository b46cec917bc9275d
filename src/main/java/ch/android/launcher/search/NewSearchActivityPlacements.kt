package ch.android.launcher.search

import app.base.OverscrollEdgeEffectFactory

/** The remote-config values NewSearchActivity reads once: its hot-word placements, the history switch, its lists' overscroll. */
internal object NewSearchActivityPlacements {
    fun openId(): String = ChromeOpenPlacementIdLambda.invoke()

    fun typingId(): String = ChromeTypingPlacementIdLambda.invoke()

    fun showHistory(): Boolean = HistoryBasedSearchLambda.invoke()

    fun edgeEffect(): OverscrollEdgeEffectFactory = BaseEdgeEffectFactoryLambda.invoke()
}
