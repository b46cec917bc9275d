/*
 * One BroadcastReceiver class serves many unrelated components: the int type fixed at construction
 * chooses, in onReceive, how a broadcast is handled and which class target is cast to. Types 13
 * and 14 have their own constructors taking an InstallListenerRegistry or a MessagingRegistration,
 * and every other type comes through the (target, type) constructor. A type outside 0 to 15 falls
 * to the default branch, which updates a ClockMainView. The target passed in must match the type's
 * expected class, or the cast in onReceive throws ClassCastException.
 */
package ch.android.launcher.iconpack;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.net.Uri;
import android.os.UserHandle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.model.handlers.ActionHandler;
import clock.ClockDrawable;
import clock.ClockState;
import clock.ClockWidgetHolder;
import clock.ClockWidgetRegistry;
import app.fenlerix.main.ClockMainView;
import connectivity.ConnectivityListener;
import connectivity.ConnectivityMonitor;
import connectivity.PendingRequests;
import app.notify.InstallListenerRegistry;
import installstate.InstallListener;
import installstate.InstallProgress;
import launcherservice.LauncherServiceHolder;
import messaging.MessagingRegistration;
import searchbar.SearchBarView;
import app.weather4.LocationProviderCoroutine;
import app.weather4.WeatherViewModel;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherInstallListener;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.LauncherViewModel;
import com.android.launcher3.MainThreadExecutor;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.shortcuts.DeepShortcutManager;
import com.android.launcher3.util.MainThreadInitializedObject;
import com.android.quickstep.TouchInteractionService;
import com.bumptech.glide.q_2;
import com.google.android.apps.nexuslauncher.graphics.IcuDateTextView;
import com.google.android.apps.nexuslauncher.qsb.QsbContainer;
import com.google.android.apps.nexuslauncher.qsb.QsbState;
import com.google.android.apps.nexuslauncher.smartspace.SmartspaceController;
import com.google.android.gms.common.internal.t_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welrovan.android.fenlerix.presentation.alarm.ui.FullScreenAlertActivity;

import kotlinsupport.KotlinHelpers;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class MultiReceiver extends BroadcastReceiver{

    public MultiReceiver(InstallListenerRegistry installListenerRegistry) {
        this.type = 13;

        this.target = installListenerRegistry;
    }

    /**
     * Fixed dispatch key for onReceive. The cases there show which target class each value
     * expects.
     */
    public final int type;

    /**
     * Not final because the type 14 handler sets it to null after unregistering, which makes any
     * later delivery to that instance do nothing.
     */
    public Object target;

    public MultiReceiver(MessagingRegistration messagingRegistration) {
        this.type = 14;

        this.target = messagingRegistration;
    }

    public MultiReceiver(Object target, int type){
        this.type = type;
        this.target = target;
    }

    /**
     * Registers this receiver for connectivity change broadcasts on the MessagingRegistration's
     * context. It casts target to MessagingRegistration, so it only works when target is of that
     * class, as with the type 14 constructor.
     */
    public final void registerConnectivityReceiver() {
        String action = "android.net.conn.CONNECTIVITY_CHANGE";
        Log.isLoggable("FirebaseMessaging", 3);

        IntentFilter intentFilter = new IntentFilter(action);
        Context context = ((MessagingRegistration) this.target).getContext();
        context.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each case casts target to its own class, so a mismatch between type and target surfaces
        // here as a ClassCastException.
        switch (this.type) {
            case 0:
                KotlinHelpers.checkParameterIsNotNull(context, "context");
                IconPackRegistry iconRepository = (IconPackRegistry) this.target;
                // Reads calendar field 5 on each broadcast and notifies only when it differs from
                // the stored currentDay. Repeated broadcasts with the same value fire no
                // callbacks.
                int day = Calendar.getInstance().get(5);
                if (day != iconRepository.currentDay) {
                    // Stored before notifying, so each change of the value is reported once.
                    iconRepository.currentDay = day;

                    // Listeners are taken from the values of the map held in
                    // dayListeners.listeners, and each one's callback gets onDayChanged.
                    Collection collection = ((HashMap) iconRepository.dayListeners.listeners).values();
                    KotlinHelpers.checkExpressionValueIsNotNull(collection, "<get-values>(...)");
                    for (DayChangeListener listener : (Collection<DayChangeListener>) collection) {
                        listener.callback.onDayChanged();
                    }
                }

                return;
            case 1:
                LauncherServiceHolder launcherServiceHolder = (LauncherServiceHolder) this.target;
                MainThreadInitializedObject instance = LauncherServiceHolder.INSTANCE;
                launcherServiceHolder.refresh();
                return;
            case 2:
                // Only the user-unlocked action is acted on. Any other action reaching a type 2
                // receiver is ignored.
                if (Intent.ACTION_USER_UNLOCKED.equals(intent.getAction())) {
                    TouchInteractionService touchInteractionService = (TouchInteractionService) this.target;
                    MainThreadExecutor mainThreadExecutor = TouchInteractionService.MAIN_THREAD_EXECUTOR;
                    touchInteractionService.onUserUnlocked();
                }
                return;
            case 3:
                KotlinHelpers.checkParameterIsNotNull(context, "context");
                KotlinHelpers.checkParameterIsNotNull(intent, "intent");
                // The work is handed to a LocationProviderCoroutine launched in the
                // WeatherViewModel's viewModelScope, so it is tied to that ViewModel's lifetime.
                KotlinHelpers.launch(ViewModelKt.getViewModelScope((WeatherViewModel) this.target), null, null, new LocationProviderCoroutine(intent, context, (WeatherViewModel) this.target, null), 3);
                return;
            case 4:
                KotlinHelpers.checkParameterIsNotNull(context, "context");
                KotlinHelpers.checkParameterIsNotNull(intent, "intent");
                // The intent is passed unchanged to ActionHandler.handle, with the target as the
                // handler.
                ActionHandler.handle((ActionHandler) this.target, intent);
                return;
            case 5:
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.target;
                // The previous state is kept so that only transitions go further. A broadcast that
                // leaves isConnected unchanged does nothing else.
                boolean wasConnected = connectivityMonitor.isConnected;

                connectivityMonitor.isConnected = ConnectivityMonitor.checkConnected(context);
                if (wasConnected != ((ConnectivityMonitor) this.target).isConnected) {
                    if (Log.isLoggable("ConnectivityMonitor", 3)) {
                        boolean nowConnected = ((ConnectivityMonitor) this.target).isConnected;
                    }

                    ConnectivityMonitor connectivityMonitor2 = (ConnectivityMonitor) this.target;
                    ConnectivityListener connectivityListener = connectivityMonitor2.listener;
                    boolean connected = connectivityMonitor2.isConnected;
                    // The listener is cast to p1_2, so any other ConnectivityListener
                    // implementation would fail this cast.
                    p1_2 listenerImpl = (p1_2) connectivityListener;

                    // Only a transition to connected does work: restart is called on
                    // listenerImpl.b while holding the monitor of listenerImpl.c. A transition to
                    // disconnected does nothing beyond the getClass call.
                    if (connected) {
                        q_2 manager = (q_2) listenerImpl.c;
                        synchronized (manager) {
                            ((PendingRequests) listenerImpl.b).restart();
                        }
                    }else {
                        listenerImpl.getClass();
                    }
                }
                return;
            case 6:
                // For each user profile, the model is told that the calendar package changed. Its
                // pinned shortcuts are then queried again and passed to updatePinnedShortcuts only
                // when the query returns at least one.
                for (UserHandle userHandle : UserManagerCompat.getInstance(context).getUserProfiles()) {
                    LauncherModel model = LauncherAppState.getInstance(context).getModel();
                    String calendarPackage = "com.google.android.calendar";
                    model.onPackageChanged(calendarPackage, userHandle);
                    List<ShortcutInfo> queryForPinnedShortcuts = DeepShortcutManager.getInstance(context).queryForPinnedShortcuts(calendarPackage, userHandle);

                    if (!queryForPinnedShortcuts.isEmpty()) {
                        model.updatePinnedShortcuts(calendarPackage, queryForPinnedShortcuts, userHandle);
                    }
                }
                return;
            case 7:
                ClockWidgetHolder clockWidgetHolder = (ClockWidgetHolder) this.target;
                // A missing time-zone extra means the default zone. Otherwise the id is resolved
                // with TimeZone.getTimeZone.
                String timeZoneId = intent.getStringExtra("time-zone");

                clockWidgetHolder.getClass();
                TimeZone timeZone = timeZoneId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);

                Iterator it = clockWidgetHolder.drawables
                        .iterator();

                while (it.hasNext()) {

                    ClockDrawable clockDrawable = (ClockDrawable)it.next();
                    ClockState state = clockDrawable.state;

                    // Drawables without a ClockState are skipped. The others get the new zone set
                    // on their calendar and then invalidateSelf, so they redraw with it.
                    if (state != null) {
                        state.calendar.setTimeZone(timeZone);

                        clockDrawable.invalidateSelf();
                    }
                }
                return;
            case 8:
                ClockWidgetRegistry clockWidgetRegistry = (ClockWidgetRegistry) this.target;
                String timeZoneId2 = intent.getStringExtra("time-zone");

                ComponentName componentName = ClockWidgetRegistry.COMPONENT_NAME;
                clockWidgetRegistry.getClass();
                // Same handling as type 7, but over the drawables held by a ClockWidgetRegistry.
                TimeZone timeZone2 = timeZoneId2 == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId2);

                Iterator drawableIterator = clockWidgetRegistry.drawables
                        .iterator();

                while (drawableIterator.hasNext()) {

                    ClockDrawable clockDrawable = (ClockDrawable)drawableIterator.next();
                    ClockState state = clockDrawable.state;
                    if (state != null) {
                        state.calendar.setTimeZone(timeZone2);

                        clockDrawable.invalidateSelf();
                    }
                }
                return;
            case 9:
                IcuDateTextView icuDateTextView = (IcuDateTextView) this.target;
                // The flag passed is false for a TIME_TICK broadcast and true for any other
                // action.
                icuDateTextView.onTimeChanged(true ^ "android.intent.action.TIME_TICK".equals(intent.getAction()));
                return;
            case 10:
                // With result code 0, the container launches the text-assist action itself. Any
                // other code leads to hiding the search box below.
                if (getResultCode() == 0) {
                    ((QsbContainer) this.target).launchAction("com.google.android.googlequicksearchbox.TEXT_ASSIST");
                    return;
                }

                QsbState qsbState = ((QsbContainer) this.target).getLauncher().callbacks.qsbState;
                // If the view still has window focus, hiding is deferred by setting
                // waitingForFocus. Otherwise the state is marked hidden and update(true, true)
                // applies it.
                if (qsbState.view.hasWindowFocus()) {
                    qsbState.waitingForFocus = true;
                    return;
                }

                qsbState.waitingForFocus = false;
                qsbState.hidden = true;
                qsbState.update(true, true);
                return;
            case 11:
                ((SmartspaceController) this.target).reload();
                return;
            case 12:
                // Result code 0 starts the text-assist activity in the package the intent names.
                // If no such activity exists, a VIEW intent for the web URL is tried with the
                // launcher's activity launch options. If nothing handles that either, the
                // broadcast is dropped without further action.
                if (getResultCode() == 0) {
                    SearchBarView searchBarView = (SearchBarView) this.target;
                    int classInit = SearchBarView.CLASS_INIT;
                    Context context2 = searchBarView.getContext();
                    try {
                            context2.startActivity(new Intent("com.google.android.googlequicksearchbox.TEXT_ASSIST").addFlags(268468224).setPackage("com.google.android.googlequicksearchbox"));

                            return;
                    } catch (ActivityNotFoundException notFound) {
                        try {
                            Uri uri = Uri.parse("https://google.com");
                                context2.startActivity(new Intent("android.intent.action.VIEW", uri), Launcher.getLauncher(context2).getActivityLaunchOptions(searchBarView.searchView).toBundle());
                                return;
                        } catch (ActivityNotFoundException browserNotFound) {
                            return;
                        }
                    }
                }

                SearchBarView searchBarView2 = (SearchBarView) this.target;
                int classInit2 = SearchBarView.CLASS_INIT;
                // Same pattern as type 10: window focus defers hiding through waitingForFocus.
                // Without focus, the bar is marked hidden and its searchView, when present, gets
                // alpha 0.
                if (searchBarView2.hasWindowFocus()) {
                    searchBarView2.waitingForFocus = true;
                    return;
                }

                searchBarView2.waitingForFocus = false;
                searchBarView2.hidden = true;
                View view2 = searchBarView2.searchView;
                if (view2 != null) {
                    view2.setAlpha(0.0f);
                    return;
                }
                return;
            case 13:
                InstallListenerRegistry installListenerRegistry = (InstallListenerRegistry) this.target;
                installListenerRegistry.getClass();

                // A broadcast whose package.name extra differs from this app's package name is
                // only passed to logger.g and otherwise ignored.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    installListenerRegistry.logger.g("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                    return;
                }
                installListenerRegistry.logger.g("List of extras in received intent:");

                for (String key : intent.getExtras().keySet()) {
                    t_2 logger = installListenerRegistry.logger;
                    Object[] keyValue = new Object[2];
                    keyValue[0] = key;
                    keyValue[1] = intent.getExtras().get(key);
                    logger.g("Key: %s; value: %s", keyValue);
                }
                t_2 logger2 = installListenerRegistry.logger;
                logger2.g("List of extras in received intent needed by fromUpdateIntent:");
                logger2.g("Key: %s; value: %s", "install.status", Integer.valueOf(intent.getIntExtra("install.status", 0)));
                logger2.g("Key: %s; value: %s", "error.code", Integer.valueOf(intent.getIntExtra("error.code", 0)));
                // Each extra defaults to 0 when absent, so a broadcast without install.status
                // yields an InstallProgress with status 0.
                int installStatus = intent.getIntExtra("install.status", 0);
                long bytesDownloaded = intent.getLongExtra("bytes.downloaded", 0);
                long totalBytes = intent.getLongExtra("total.bytes.to.download", 0);
                int errorCode = intent.getIntExtra("error.code", 0);
                String packageName = intent.getStringExtra("package.name");
                Object[] progressArgs = new Object[1];
                InstallProgress installProgress = new InstallProgress(installStatus, bytesDownloaded, totalBytes, errorCode, packageName);
                progressArgs[0] = installProgress;
                installListenerRegistry.logger.g("ListenerRegistryBroadcastReceiver.onReceive: %s", progressArgs);
                synchronized (installListenerRegistry) {
                    // Listeners are iterated over a HashSet copy while holding the registry's
                    // lock, so a listener that registers or unregisters during its callback does
                    // not disturb this loop. Each listener must be a LauncherInstallListener, and
                    // its viewModel receives the progress.
                    Iterator<Object> listenerIterator = new HashSet(installListenerRegistry.listeners).iterator();
                    while (listenerIterator.hasNext()) {
                        InstallListener installListener = (InstallListener) listenerIterator.next();
                        LauncherViewModel.onInstallStateChanged(((LauncherInstallListener) installListener).viewModel, installProgress);
                    }
                }
                return;
            case 14:
                MessagingRegistration messagingRegistration = (MessagingRegistration) this.target;
                // Runs only while target is set and isDeviceConnected is true. After
                // FirebaseMessaging.b is called with the registration, the receiver unregisters
                // itself and clears target, so any broadcast still delivered finds null and
                // returns.
                if (messagingRegistration != null && ((MessagingRegistration) this.target).isDeviceConnected()) {
                    Log.isLoggable("FirebaseMessaging", 3);

                    ((FirebaseMessaging) ((MessagingRegistration) this.target).firebaseMessaging).getClass();
                    FirebaseMessaging.b(0L, (MessagingRegistration) this.target);
                    ((MessagingRegistration) this.target).getContext()
                            .unregisterReceiver(this);

                    this.target = null;
                    return;
                }
                return;
            case 15:
                ((FullScreenAlertActivity) this.target).finish();
                return;
            default:
                // Types without their own case end up here and call ClockMainView.update$default
                // on the target.
                ClockMainView.update$default((ClockMainView) this.target, null, false, 3);
        }
    }
}
