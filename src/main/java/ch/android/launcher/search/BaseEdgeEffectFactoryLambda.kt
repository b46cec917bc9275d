/*
 * A shared no-argument function that returns a new OverscrollEdgeEffectFactory on every call; no
 * instance is cached here.
 */
package ch.android.launcher.search

import app.base.OverscrollEdgeEffectFactory
import kotlin.jvm.functions.Function0 as ArityFunction0
import kotlin.jvm.internal.Lambda

internal object BaseEdgeEffectFactoryLambda : Lambda<OverscrollEdgeEffectFactory>(0), ArityFunction0<OverscrollEdgeEffectFactory> {
    override fun invoke(): OverscrollEdgeEffectFactory = OverscrollEdgeEffectFactory()
}
