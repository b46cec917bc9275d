/*
 * A two-argument suspend lambda written out as its state machine: create copies it for a new run,
 * invoke starts that copy, and invokeSuspend passes one delay and then sets events.
 */
package app.onboarding;

/**
 * The carousel's auto-advance timer (ViewPagerObserver): waits delayMillis, then sets the view
 * model's events to true, which the observer answers by moving the pager on and starting it again.
 */
public final class DelayedTrueCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long delayMillis;
    public final OnboardingViewModel viewModel;
    /**
     * 0 before the delay, 1 once it has suspended; any other value is an error.
     */
    public int label;

    public DelayedTrueCoroutine(long delayMillis, OnboardingViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy starts at label 0, so each invoke runs the whole timer again.
        return new DelayedTrueCoroutine(this.delayMillis, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedTrueCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            this.label = 1;
            // After suspension, resuming calls invokeSuspend again with label 1; a delay that
            // finishes at once, as for zero or negative delayMillis, falls straight through to set
            // events.
            if (kotlinx.coroutines.DelayKt.delay(this.delayMillis, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            // Rethrows a failed resume, such as cancellation during the delay, so events stays
            // unset.
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.viewModel.events.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
