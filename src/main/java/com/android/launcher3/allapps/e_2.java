package com.android.launcher3.allapps;

import app.stopwatch.functions.ArityFunction1;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function handed to app.hotwords3.PopularWordsCallback (its onSuccess and
 * onFailure): runs the given block.
 */
public final class e_2 implements ArityFunction1 {
    private final Function1<Object, Object> block;

    public e_2(Function1<Object, Object> block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object p0) {
        return block.invoke(p0);
    }
}
