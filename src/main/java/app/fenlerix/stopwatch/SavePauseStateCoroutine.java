/*
 * Coroutine body that stores the pause flag and the last shown elapsed time under the same keys
 * restorePauseState reads, so a new view model can come back paused at that time.
 */
package app.fenlerix.stopwatch;

import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;
import com.welrovan.android.fenlerix.data.model.StopWatchState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SavePauseStateCoroutine extends SuspendLambda implements ArityFunction2 {
    public final StopWatchViewModel viewModel;

    public SavePauseStateCoroutine(StopWatchViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavePauseStateCoroutine(this.viewModel, continuation);
    }

    @Override // app.stopwatch.functions.ArityFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePauseStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StopWatchViewModel stopWatchViewModel = this.viewModel;
        // True only for PAUSE; any other state, including START or RESUME, saves false and so is
        // not restored.
        stopWatchViewModel.preferences.putBoolean("STOP_WATCH_PAUSE_STATE", stopWatchViewModel.state.get() == StopWatchState.PAUSE);
        // pausedTime is written on every display update, so this saves the last shown time even
        // when the state is not PAUSE; restore ignores it in that case.
        stopWatchViewModel.preferences.putLong("STOP_WATCH_PAUSE_TIME", stopWatchViewModel.pausedTime);
        return Unit.INSTANCE;
    }
}
