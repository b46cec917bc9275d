/*
 * Runnable that carries out one of two deferred actions, chosen by kind, on a target with a single
 * argument.
 */
package app.coroutine2;

import kotlin.Unit;

import helpers.ContinuationHelpers;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class TaskRunnable implements Runnable {

    public final Object target;

    public final Object argument;

    // 0: complete the selection with the given clause; otherwise resume the continuation with the given failure
    public final int kind;

    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object obj = this.argument;
        // Any kind other than 0 takes the failure path.
        switch (kind) {
            case 0:
                ((ActivityAlarmAlertBinding) target).trySelect((TimestampHolder) obj, Unit.INSTANCE);
                return;
            default:
                // The argument must be a Throwable; createFailure wraps it as a failed Result
                // before the continuation is resumed.
                ContinuationHelpers.intercepted((Continuation) target).resumeWith(ResultKt.createFailure((Throwable) obj));
        }
    }
}
