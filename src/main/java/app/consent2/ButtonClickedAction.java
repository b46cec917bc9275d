/*
 * Coroutine body that delivers one consent-layer button event to the button-clicked callback that
 * CallbackRegistry holds when the body runs. CallbackRegistry.triggerButtonClickedCallback builds
 * it with the event and launches it on the registry's scope. create copies the captured event into
 * a fresh instance bound to the given continuation, and invokeSuspend reads the static field only
 * at run time.
 */
package app.consent2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.stopwatch.functions.ArityFunction2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import net.consentmanager.sdk.consentlayer.model.valueObjects.CmpButtonEvent;

public final class ButtonClickedAction extends SuspendLambda implements ArityFunction2 {

    /**
     * Captured at construction and copied unchanged into every instance that create makes.
     */
    public final CmpButtonEvent $event;

    public ButtonClickedAction(CmpButtonEvent cmpButtonEvent, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.$event = cmpButtonEvent;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ButtonClickedAction(this.$event, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a new instance through create and runs its body at once, with Unit as the resumed
        // value.
        return ((ButtonClickedAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the callback is not reached.
        ResultKt.throwOnFailure(obj);
        CallbackRegistry.buttonClickedCallback.onButtonClicked(this.$event);
        return Unit.INSTANCE;
    }
}
