/*
 * Coroutine body that clears one placement from the shared hotwords repository and reports whether
 * it could. create copies the placement id into a fresh instance for each continuation, and invoke
 * builds that instance and runs it at once. invokeSuspend never suspends: it returns success(true)
 * after clearing, or success(false) when the repository is null.
 */
package app.hotwords3;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import app.stopwatch.functions.ArityFunction2;

import com.welrovan.android.model.Result;

import hotwords.HotwordsSdk;

import repository.HotwordsRepository;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class ClearPlacementCoroutine extends SuspendLambda implements ArityFunction2 {
    public final String placementId;

    public ClearPlacementCoroutine(String str, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.placementId = str;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearPlacementCoroutine(this.placementId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearPlacementCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here before any work is done.
        ResultKt.throwOnFailure(obj);
        Result.Companion companion = Result.Companion;
        String placementId = this.placementId;
        HotwordsRepository repository = HotwordsSdk.repository;
        boolean cleared;
        if (repository != null) {
            repository.clearPlacement(placementId);
            cleared = true;
        } else {
            cleared = false;
        }
        // A missing repository is still reported as success, carrying false, and never as a
        // failure.
        return companion.success(cleared);
    }
}
