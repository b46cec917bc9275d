/*
 * A continuation for FenleRixViewModel.shouldMigrate. On resume it stores the resume value in
 * result, sets the top bit of state, and calls shouldMigrate again with itself.
 */
package app.clock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ClockStateContinuation extends ContinuationImpl {
    public FenleRixViewModel L$0;
    public Object result;
    public int state;
    public final FenleRixViewModel this$0;

    public ClockStateContinuation(FenleRixViewModel fenleRixViewModel,
                                  Continuation continuation) {
        super(continuation);
        this.this$0 = fenleRixViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.shouldMigrate(this);
    }
}
