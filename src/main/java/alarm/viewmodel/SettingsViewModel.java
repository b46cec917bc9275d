/*
 * Holds two observable flags for the settings screen: whether drawing over other apps is not
 * allowed, and whether notifications are off. Both start false and are refreshed by the two update
 * methods. Those methods run their updater bodies directly on the calling thread with no
 * completion, so the flags are current when the call returns.
 */
package alarm.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import dispatch.Dispatcher;
import di.module.Intrinsics;

public final class SettingsViewModel extends AndroidViewModel {
    public final Application application;
    public final Dispatcher dispatcher;

    public final ObservableBoolean overlayPermissionMissing;
    public final ObservableBoolean notificationsDisabled;

    public SettingsViewModel(Application app, Dispatcher dispatcher2) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(dispatcher2, "dispatcher");
        this.application = app;
        this.dispatcher = dispatcher2;
        this.overlayPermissionMissing = new ObservableBoolean(false);
        this.notificationsDisabled = new ObservableBoolean(false);
    }

    /** Sets overlayPermissionMissing from the draw-over permission (OverlayPermissionUpdater). */
    public final void updateOverlayPermission() {
        // Calling invokeSuspend directly skips create and the coroutine machinery. This works
        // because the body never suspends, and any exception reaches the caller.
        new OverlayPermissionUpdater(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Sets notificationsDisabled from the app's notification setting (NotificationStateUpdater). */
    public final void updateNotificationState() {
        new NotificationStateUpdater(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
