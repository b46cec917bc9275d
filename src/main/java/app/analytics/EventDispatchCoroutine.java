package app.analytics;

import app.coroutine.SuspendCallLambda;

import kotlin.coroutines.Continuation;

/**
 * The coroutine a banner's paid event launches (SwitchingCallback.onPaidEvent): hands the ad unit, currency, value
 * (micro units) and precision to eventDispatch (EventDispatchCoroutine.kt), which passes them to every registered sink
 * as the ad-revenue record.
 */
public final class EventDispatchCoroutine extends SuspendCallLambda {
    public final String adUnitId;
    public final String currency;
    public final long valueMicros;
    public final int precisionType;
    public final String adSource;

    public EventDispatchCoroutine(String adUnitId, String currency, long valueMicros, int precisionType, String adSource, Continuation continuation) {
        super(continuation);
        this.adUnitId = adUnitId;
        this.currency = currency;
        this.valueMicros = valueMicros;
        this.precisionType = precisionType;
        this.adSource = adSource;
    }

    @Override
    protected Object call(Continuation continuation) {
        return EventDispatchCoroutineKt.eventDispatch(adUnitId, currency, valueMicros, precisionType, adSource, continuation);
    }

    @Override
    protected SuspendCallLambda copy(Continuation continuation) {
        return new EventDispatchCoroutine(adUnitId, currency, valueMicros, precisionType, adSource, continuation);
    }
}
