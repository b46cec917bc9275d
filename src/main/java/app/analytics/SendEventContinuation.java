/*
 * Continuation that resumes AnalyticsNetworkHelper.isOnline after a suspension and carries its
 * result and step label between calls.
 */
package app.analytics;

import app.alarm.mode.AnalyticsNetworkHelper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendEventContinuation extends ContinuationImpl {
    public final AnalyticsNetworkHelper owner;
    public Object result;
    public int label;

    public SendEventContinuation(AnalyticsNetworkHelper analyticsNetworkHelper, Continuation continuation) {
        super(continuation);
        this.owner = analyticsNetworkHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit tells isOnline that this continuation is being resumed rather than
        // passed in fresh.
        this.label |= Integer.MIN_VALUE;
        return owner.isOnline(this);
    }
}
