/*
 * Coroutine body that asks the repository's API client for the given query and returns whatever
 * that call returns. Calling invoke first builds a fresh instance bound to the new continuation
 * through create, then runs its body once, so each launch gets its own copy of the repository and
 * query.
 */
package app.hotwords2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FetchHotwordsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HotwordRepository repository;
    public final String query;

    public FetchHotwordsAction(HotwordRepository repository, String query, Continuation continuation) {
        // Arity 2 matches the two arguments invoke receives: the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchHotwordsAction(repository, query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchHotwordsAction) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, so the request runs only on
        // a normal start.
        ResultKt.throwOnFailure(obj);
        // The request result is returned as is, with no suspension inside this body.
        return repository.apiClient.request(query);
    }
}
