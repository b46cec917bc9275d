/*
 * Suspend block run for an onboarding activity that logs a welcome-screen-shown analytics event
 * unless the stored launcher mode is "always". create builds a fresh copy bound to the same
 * activity, and invoke casts its arguments to a scope and continuation and runs the body at once;
 * the body completes without suspending.
 */
package app.base;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.connectivity.CommonUtils;

import kotlin.ResultKt;

import di.module.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class LauncherModeCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingActivity carType;

    public LauncherModeCheckCoroutine(OnboardingActivity onboardingActivity, Continuation continuation) {
        super(2, continuation);
        this.carType = onboardingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LauncherModeCheckCoroutine(carType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LauncherModeCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before doing any work.
        ResultKt.throwOnFailure(obj);
        // A missing preference reads as "just_once", so a fresh install falls through and the
        // event is sent; only the exact value "always" skips it.
        if (Intrinsics.areEqual((Object) this.carType.getPreferences().getString("current_launcher_mode", "just_once"), (Object) "always")) {
            return Unit.INSTANCE;
        }
        CommonUtils.trackEvent$default("Onboarding_WelcomeScreen_shown", null, null, null, null, null, 62);
        return Unit.INSTANCE;
    }
}
