/*
 * Refreshes the settings screen's overlay-permission-missing flag, as a coroutine body bound to
 * one SettingsViewModel. invokeSuspend reads the permission state from the application once,
 * stores it and returns Unit without suspending. create and invoke give each launch its own copy
 * that holds the same view model.
 */
package alarm.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import kotlin.ResultKt;

public final class OverlayPermissionUpdater extends SuspendLambda implements ArityFunction2 {
    public final SettingsViewModel viewModel;

    public OverlayPermissionUpdater(SettingsViewModel settingsViewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((OverlayPermissionUpdater)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new OverlayPermissionUpdater(this.viewModel, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean disabled;
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED ;
        // A failed prior result is rethrown before the permission is read.
        ResultKt.throwOnFailure($result);
        SettingsViewModel settingsViewModel = this.viewModel;
        // True when the app may not draw over other apps.
        disabled = !com.bumptech.glide.e_2.o(settingsViewModel.application);
        // Bound views hear about the change only when the flag flips, because setting the same
        // value again sends no notification.
        settingsViewModel.overlayPermissionMissing.set(disabled);
        return Unit.INSTANCE;
    }
}
