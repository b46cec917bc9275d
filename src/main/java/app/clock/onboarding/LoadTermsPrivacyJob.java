package app.clock.onboarding;

import app.abtest.FeatureFlags;
import j9.E_2;

public final class LoadTermsPrivacyJob extends O7.i_2 implements U7.c_2 {
    public LoadTermsPrivacyJob(int arity, M7.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final M7.e_2 create(Object input, M7.e_2 continuation) {
        return new LoadTermsPrivacyJob(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadTermsPrivacyJob) create((E_2) scope, (M7.e_2) completion)).invokeSuspend(I7.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        return FeatureFlags.getValue("terms_privacy_combined");
    }
}
