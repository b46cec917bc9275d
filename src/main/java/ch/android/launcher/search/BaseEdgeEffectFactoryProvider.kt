/*
 * Acts as a zero-argument factory: each invoke constructs and returns a new
 * OverscrollEdgeEffectFactory.
 */
package ch.android.launcher.search

import app.base.OverscrollEdgeEffectFactory

internal class BaseEdgeEffectFactoryProvider : Function0<OverscrollEdgeEffectFactory>
{
    override fun invoke(): OverscrollEdgeEffectFactory {
        return OverscrollEdgeEffectFactory()
    }
}
