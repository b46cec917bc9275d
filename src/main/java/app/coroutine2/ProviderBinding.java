/*
 * Immutable binding of a select source to three callbacks for success, error and cancellation,
 * readable either through its public final fields or through the matching getters; it is a
 * SyncBlock.
 */
package app.coroutine2;

import app.stopwatch.functions.ArityFunction3;

import lambdas.CancelHandler;

import sources.SelectSource;

public final class ProviderBinding implements SyncBlock {

    public final Object value;

    public final ArityFunction3 onSuccess;
    public final ArityFunction3 onError;
    public final ArityFunction3 onCancel;

    /**
     * The source is widened to Object, and the cancel handler is stored in an ArityFunction3
     * field, so CancelHandler has to be assignable to ArityFunction3.
     */
    public ProviderBinding(SelectSource value, ArityFunction3 onSuccess, ArityFunction3 onError, CancelHandler onCancel) {
        this.value = value;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.onCancel = onCancel;
    }

    public final Object getValue() {
        return value;
    }

    public final ArityFunction3 getOnCancel() {
        return onCancel;
    }

    public final ArityFunction3 getOnError() {
        return onError;
    }

    public final ArityFunction3 getOnSuccess() {
        return onSuccess;
    }
}
