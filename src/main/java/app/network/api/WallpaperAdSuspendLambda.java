/*
 * Kotlin suspend lambda taking two arguments, a coroutine scope and a continuation. Its body
 * returns the result of loading ads for the inserter's ad unit through the inserter's ad settings.
 * create makes a fresh copy bound to a new continuation, and invoke runs that copy.
 */
package app.network.api;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.stopwatch.functions.ArityFunction2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

// Suspend body that loads the ads for the inserter's ad unit.
public final class WallpaperAdSuspendLambda extends SuspendLambda implements ArityFunction2 {

    public final WallpaperAdInserter inserter;

    public WallpaperAdSuspendLambda(WallpaperAdInserter wallpaperAdInserter, Continuation continuation) {
        super(2, continuation);
        this.inserter = wallpaperAdInserter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WallpaperAdSuspendLambda(this.inserter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((WallpaperAdSuspendLambda) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any ad loading starts.
        ResultKt.throwOnFailure(obj);
        WallpaperAdInserter wallpaperAdInserter = this.inserter;
        return wallpaperAdInserter.adConfig.loadAds(wallpaperAdInserter.adUnitId);
    }
}
