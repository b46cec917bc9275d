/*
 * Coroutine body that links the hot-words SDK to this app. HotwordsManager launches it after its
 * SDK load finishes, and it does its work only when the is_hotwords_enabled flag is on. It writes
 * the app name, version, network-status callback, a weak context reference, a HotwordsContext
 * config source and a new repository into HotwordsSdk's static fields. It then copies the stored
 * user id, device id, source and advertising id into the SDK's AppConfig when one exists. Last, it
 * registers a PreferenceChangeListener so later device id and source changes reach that config.
 */
package app.hotwords;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.alarm.mode.AnalyticsNetworkHelper;
import app.analytics.AnalyticsEventDaoImpl;
import app.connectivity.SharedPreferencesDataStore;
import app.datastore.PreferencesAccess;
import app.parcel.PrefsProvider;
import app.widget.ContextHolder;
import app.widget.HomeWidget;
import app.widget.HomeWidgetCompanion;

import hotwords.HotwordsSdk;
import hotwords.config.HotwordsRepositoryImpl;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.welrovan.android.hotwords.domain.models.AppConfig;

import java.lang.ref.WeakReference;

public final class HotwordsInitializer extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final HotwordsManager manager;
    // Preferences keep listeners only weakly, so the latest one is held here.
    private static PreferenceChangeListener preferenceListener;

    /**
     * The arity of 2 matches Function2; HotwordsManager passes a null completion when it launches
     * this.
     */
    public HotwordsInitializer(Context context, HotwordsManager manager, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
        this.manager = manager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each start gets a fresh instance with the same context and manager; the value argument
        // is not used.
        kotlin.coroutines.Continuation initializer = new HotwordsInitializer(this.context, this.manager, completion);
        return initializer;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds that fresh instance and runs its body at once, with Unit as the resumed result.
        return ((HotwordsInitializer) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        boolean enabled = app.abtest.FeatureFlags.getBoolean("is_hotwords_enabled");
        Unit unit = Unit.INSTANCE;
        // With the flag off, no SDK field is touched and no listener is registered.
        if (!enabled) {
            AnalyticsNetworkHelper companion = HotwordsManager.emptyState;
            return unit;
        }

        HotwordsSdk sdk = HotwordsSdk.instance;
        HotwordsManager manager = this.manager;
        String appName = manager.appName;
        Context context = this.context;
        String appVersion = HotwordsManager.getAppVersion(context);
        ContextHolder sdkCallback = manager.networkStatus;
        // If networkStatus was never set, the run ends here with an error naming
        // networkStatusProvider, before any SDK field changes.
        if (sdkCallback == null) {
            di.module.Intrinsics.throwUninitializedPropertyAccessException("networkStatusProvider");
            throw null;
        }
        HotwordsContext configSource = new HotwordsContext(context, manager);
        di.module.Intrinsics.checkNotNullParameter(context, "context");
        di.module.Intrinsics.checkNotNullParameter(appName, "appName");
        HomeWidget.Companion.getClass();
        // Global SDK fields are overwritten on every run.
        HotwordsSdk.homeWidget = HomeWidgetCompanion.fromValue(appName);
        // configTag gets the installed version name, or an empty string when the package lookup
        // fails.
        HotwordsSdk.configTag = appVersion;
        HotwordsSdk.sdkInitializer = sdkCallback;
        AnalyticsEventDaoImpl holder = HotwordsSdk.lock;
        holder.getClass();

        // The SDK's dependency graph (HotwordsComponent, kept in the holder) is not built here: the SDK's repository
        // (HotwordsRepositoryImpl) makes its requests itself.

        HotwordsSdk.contextRef = new WeakReference<>(context);
        HotwordsSdk.configSource = configSource;
        HotwordsSdk.repository = new HotwordsRepositoryImpl();
        // Each id is read fresh from the preferences and is null when unset; it is copied only if
        // the SDK already has an AppConfig.
        String uid = ((SharedPreferencesDataStore) PrefsProvider.get(context).dataStore).getString("unique_user_id", (String) null);
        AppConfig appConfig = HotwordsSdk.appConfig;
        if (appConfig != null) {
            appConfig.setUid(uid);
        }

        String duid = ((SharedPreferencesDataStore) PrefsProvider.get(context).dataStore).getString("unique_device_id", (String) null);
        AppConfig duidConfig = HotwordsSdk.appConfig;
        if (duidConfig != null) {
            duidConfig.setDuid(duid);
        }

        String source = ((SharedPreferencesDataStore) PrefsProvider.get(context).dataStore).getString("source", (String) null);
        AppConfig sourceConfig = HotwordsSdk.appConfig;
        if (sourceConfig != null) {
            sourceConfig.setSrc(source);
        }

        try {
            // A failed advertising-id lookup is caught and ignored, so the listener below is still
            // registered. On success the id is saved under advertising_id and set as the device's
            // ifa when a config and device exist.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            di.module.Intrinsics.checkNotNullExpressionValue(advertisingIdInfo, "getAdvertisingIdInfo(...)");
            advertisingIdInfo.toString();
            kotlin.Lazy preferences = PreferencesAccess.storeLazy;
            PreferencesAccess.saveString("advertising_id", advertisingIdInfo.getId());
            String ifa = advertisingIdInfo.getId();
            AppConfig deviceConfig = HotwordsSdk.appConfig;
            if (deviceConfig != null) {
                AppConfig.Device device = deviceConfig.getDevice();
                if (device != null) {
                    device.setIfa(ifa);
                }
            }
        } catch (Exception e) {
            AnalyticsNetworkHelper companion = HotwordsManager.emptyState;
            e.getMessage();
        }

        SharedPreferencesDataStore prefsStore = (SharedPreferencesDataStore) PrefsProvider.get(context).dataStore;
        PreferenceChangeListener listener = new PreferenceChangeListener();
        // Setting the static field before registering keeps the listener reachable; a later run
        // replaces the field with its own listener.
        preferenceListener = listener;
        prefsStore.prefs.registerOnSharedPreferenceChangeListener(listener);
        return unit;
    }
}
