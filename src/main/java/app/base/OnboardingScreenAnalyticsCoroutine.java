/*
 * Suspend block that reports an onboarding conversion event, tagging it with the screen group the
 * user came from based on the stored onboarding screen name. create rebinds to the same activity,
 * invoke runs the body immediately, and the body completes without suspending.
 */
package app.base;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.connectivity.CommonUtils;

import onboarding.OnboardingScreen;

import kotlin.ResultKt;

import di.module.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class OnboardingScreenAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingActivity carType;

    public OnboardingScreenAnalyticsCoroutine(OnboardingActivity onboardingActivity, Continuation continuation) {
        super(2, continuation);
        this.carType = onboardingActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnboardingScreenAnalyticsCoroutine(carType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnboardingScreenAnalyticsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure passed in as the resume value before reading preferences.
        ResultKt.throwOnFailure(obj);
        // A missing preference falls back to the welcome screen's name, so with no stored value
        // the event is tagged "WelcomeScreen".
        String string = this.carType.getPreferences().getString("Onboarding_screen_pref", OnboardingScreen.WELCOME_SCREEN.getScreenName());
        // Both welcome variants map to "WelcomeScreen", both fallback variants to
        // "FallbackScreen", any other name to "Others", and a null string passes null; for example
        // a stored EXIT_PLU_CONVERT_FROM_FALLBACK name yields "FallbackScreen".
        CommonUtils.trackEvent$default("Onboarding_SettingScreen_PLU_Converted", string != null ? (Intrinsics.areEqual(string, OnboardingScreen.EXIT_PLU_CONVERT_FROM_WELCOME.getScreenName()) || Intrinsics.areEqual(string, OnboardingScreen.SETTING_SCREEN_FROM_WELCOME.getScreenName())) ? "WelcomeScreen" : (Intrinsics.areEqual(string, OnboardingScreen.EXIT_PLU_CONVERT_FROM_FALLBACK.getScreenName()) || Intrinsics.areEqual(string, OnboardingScreen.SETTING_SCREEN_FROM_FALLBACK.getScreenName())) ? "FallbackScreen" : "Others" : null, null, null, null, null, 60);
        return Unit.INSTANCE;
    }
}
