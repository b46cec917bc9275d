/*
 * A two-argument coroutine body that tells each NetworkStateReceiver in a ConnectivityTracker's
 * listeners list about a connectivity change. It passes the captured connected flag and never
 * suspends. A null list is skipped, so it is not an error.
 */
package app.connectivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.stopwatch.functions.ArityFunction2;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class NetworkListenerNotifier extends SuspendLambda implements ArityFunction2 {
    public final boolean $connected;
    public final ConnectivityTracker this$0;

    public NetworkListenerNotifier(ConnectivityTracker this$0, boolean connected, Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
        this.$connected = connected;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same tracker and flag, so every run reports the state that existed
        // when this object was built.
        return new NetworkListenerNotifier(this.this$0, this.$connected, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NetworkListenerNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // The list is read when the coroutine runs, not when it is created, so receivers added
        // after launch are still notified.
        ArrayList<NetworkStateReceiver> arrayList = this.this$0.listeners;
        if (arrayList != null) {
            // Receivers are called in list order. An exception from one receiver stops the loop,
            // so the later receivers are not notified.
            for (NetworkStateReceiver networkStateReceiver : arrayList) {
                networkStateReceiver.networkStateChanged(this.$connected);
            }
        }
        return Unit.INSTANCE;
    }
}
