/*
 * A two-argument coroutine body that passes a captured connected flag to every
 * NetworkStateListener in NetworkStateObserver's static listeners collection.
 * NetworkChangeCallback launches it on each connectivity change.
 */
package app.connectivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.stopwatch.functions.ArityFunction2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;

public final class NetworkStateBroadcaster extends SuspendLambda implements ArityFunction2 {
    public final boolean $connected;

    public NetworkStateBroadcaster(boolean z, Continuation continuation) {
        super(2, continuation);
        this.$connected = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NetworkStateBroadcaster(this.$connected, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkStateBroadcaster) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The loop runs until the iterator is exhausted and then returns Unit. Listeners are
        // called in iteration order, and none are called if the collection is empty.
        Iterator it = NetworkStateObserver.listeners.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            boolean z = this.$connected;
            if (!hasNext) {
                return Unit.INSTANCE;
            }
            ((NetworkStateListener) it.next()).networkStateChanged(z);
        }
    }
}
