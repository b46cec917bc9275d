/*
 * Holds a state object with a success callback; only the success callback varies, since the
 * constructor fixes the other two slots.
 */
package app.coroutine2;

import app.stopwatch.functions.ArityFunction3;

public final class StateHolder {
    public final Object state;
    public final ArityFunction3 onSuccess;
    public final ArityFunction3 onFailure;
    public final HeaderClickHandler context;

    public StateHolder(TimestampHolder state, ArityFunction3 onSuccess) {
        this.state = state;
        this.onSuccess = onSuccess;
        // No constructor fills this slot, so getOnFailure returns null for every instance.
        this.onFailure = null;
        // getContext returns this as an ArityFunction3, so HeaderClickHandler must be assignable
        // to that type.
        this.context = HeaderClickHandler.INSTANCE;
    }

    public final Object getState() {
        return state;
    }

    public final ArityFunction3 getOnFailure() {
        return onFailure;
    }

    public final ArityFunction3 getContext() {
        return context;
    }

    public final ArityFunction3 getOnSuccess() {
        return onSuccess;
    }
}
