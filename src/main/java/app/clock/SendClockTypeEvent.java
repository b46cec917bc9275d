/*
 * A two-argument coroutine body that reports a clock-type change through CommonUtils.trackEvent.
 * The clock type is the event value, and the source goes in a single extra pair keyed "eventsrc".
 * It runs to completion without suspending.
 */
package app.clock;

import app.connectivity.CommonUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.stopwatch.functions.ArityFunction2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class SendClockTypeEvent extends SuspendLambda implements ArityFunction2 {
    public final String $clockType;
    public final String $source;

    public SendClockTypeEvent(String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.$clockType = str;
        this.$source = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendClockTypeEvent(this.$clockType, this.$source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendClockTypeEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A one-element list holding the "eventsrc" to source pair; it is the only extra data
        // attached to the event.
        List singletonList = kotlin.collections.CollectionsKt.listOf(new Pair("eventsrc", this.$source));
        // The three nulls and the trailing 28 are passed through unchanged to trackEvent.
        CommonUtils.trackEvent("MinusOne_clockType_changedTo", this.$clockType, null, null, null, singletonList, 28);
        return Unit.INSTANCE;
    }
}
