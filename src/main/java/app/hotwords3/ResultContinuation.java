/*
 * Holds the saved state of a suspended post call on InsertDefaultCitiesState: spilled locals, the
 * resume value and a step label. Each resumption re-enters post with this continuation.
 */
package app.hotwords3;

import kotlin.coroutines.Continuation;

import com.welrovan.android.model.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public String placementId;
    public Result.Companion resultCompanion;
    public Object result;
    public int label;
    public final InsertDefaultCitiesState owner;

    public ResultContinuation(InsertDefaultCitiesState state, Continuation continuation) {
        super(continuation);
        this.owner = state;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits, so the stored step survives
        // alongside the flag.
        this.label |= Integer.MIN_VALUE;
        return this.owner.post(null, 0, this);
    }
}
