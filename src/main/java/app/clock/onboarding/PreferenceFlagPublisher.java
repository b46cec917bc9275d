package app.clock.onboarding;

import app.datastore.PreferencesAccess;
import app.stopwatch.functions.ArityFunction2;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Reads a boolean preference (false when unset) and posts it with its key on the view model's
 * alarmEvent, so the observer can tell which flag it is (PreferenceFlagPublisher.kt's body, as
 * the clock view's event handler launches it).
 */
public final class PreferenceFlagPublisher extends SuspendLambda implements ArityFunction2 {
    public final ClockSettingsViewModel viewModel;
    public final String key;
    public int label;

    public PreferenceFlagPublisher(ClockSettingsViewModel viewModel, String key, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((PreferenceFlagPublisher) create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new PreferenceFlagPublisher(this.viewModel, this.key, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                this.label = 1;
                $result = PreferencesAccess.getBoolean(this.key, this, false);
                if ($result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.viewModel.alarmEvent.postValue(new Pair(this.key, $result));
        return Unit.INSTANCE;
    }
}
