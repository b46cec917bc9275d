/*
 * A coroutine block that takes one string per call and sets the clock's use24HourFormat flag from
 * it. invoke builds a fresh copy through create, which stores the argument in format, and then
 * runs invokeSuspend on that copy. The captured clock is shared by every copy, while each call
 * carries its own format value.
 */
package app.clock2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.welrovan.android.fenlerix.widget.CustomDigitalClock;

// Receives the clock format setting and switches the clock to 24-hour mode for "24Hr".
public final class ClockFormatJob extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create; it holds the argument of the current call until invokeSuspend reads it.
     */
    public Object format;
    public final CustomDigitalClock clock;

    public ClockFormatJob(CustomDigitalClock customDigitalClock, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        clock = customDigitalClock;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClockFormatJob) create((String) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ClockFormatJob clockFormatJob = new ClockFormatJob(clock, continuation);
        clockFormatJob.format = obj;
        return clockFormatJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        str = (String) format;
        // Only a value equal to "24Hr" sets the flag to true and every other value clears it, so
        // the flag is rewritten on each call.
        clock.use24HourFormat = di.module.Intrinsics.areEqual(str, "24Hr");
        return Unit.INSTANCE;
    }
}
