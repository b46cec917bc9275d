/*
 * Applies a new alarm title to the edit screen and announces the change through titleUpdated.
 */
package alarm.viewmodel;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetAlarmTitleJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmEditViewModel viewModel;
    public final String title;

    public SetAlarmTitleJob(AlarmEditViewModel viewModel, String title, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.title = title;
    }

    /**
     * Each run gets a fresh instance carrying the view model and title, and invoke runs the body
     * at once.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetAlarmTitleJob(this.viewModel, this.title, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SetAlarmTitleJob) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.viewModel.title.set(this.title);
        // postValue may be called from any thread. The TRUE reaches observers later on the main
        // thread, and several posts made before delivery arrive as one.
        this.viewModel.titleUpdated.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
