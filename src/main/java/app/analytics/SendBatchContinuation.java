/*
 * Continuation that resumes AnalyticsNetworkHelper.fetchAdvertisingId after a suspension and
 * carries its result and step label between calls.
 */
package app.analytics;

import app.alarm.mode.AnalyticsNetworkHelper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendBatchContinuation extends ContinuationImpl {
    public final AnalyticsNetworkHelper owner;
    public Object result;
    public int label;

    public SendBatchContinuation(AnalyticsNetworkHelper fetcher, Continuation continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchAdvertisingId that this continuation is being resumed
        // rather than passed in fresh.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchAdvertisingId(this);
    }
}
