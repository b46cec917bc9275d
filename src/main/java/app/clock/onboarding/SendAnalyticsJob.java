package app.clock.onboarding;

import app.connectivity.CommonUtils;
import j9.E_2;

import java.util.List;

public final class SendAnalyticsJob extends O7.i_2 implements U7.c_2 {
    public final Object category;
    public final String eventName;
    public final Object label;
    public final List parameters;
    public final Object value;

    public SendAnalyticsJob(String eventName, Object category, Object label, Object value, List parameters, M7.e_2 continuation) {
        super(2, continuation);
        this.eventName = eventName;
        this.category = category;
        this.label = label;
        this.value = value;
        this.parameters = parameters;
    }

    @Override
    public final M7.e_2 create(Object input, M7.e_2 continuation) {
        return new SendAnalyticsJob(this.eventName, this.category, this.label, this.value, this.parameters, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendAnalyticsJob) create((E_2) scope, (M7.e_2) completion)).invokeSuspend(I7.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        CommonUtils.trackEvent(this.eventName, this.category, this.label, this.value, null, this.parameters, 16);
        return I7.v_2.a;
    }
}
