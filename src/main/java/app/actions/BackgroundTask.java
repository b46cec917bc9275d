/*
 * Packs several unrelated background jobs into one Callable. The constructor stores a case number
 * and two untyped arguments, and call switches on the number, casts the arguments to the types
 * that case expects and runs the job. The cases invoke a function, load text by asset name or from
 * a stream, resolve a main-thread object, fetch web search suggestions, deliver a messaging intent
 * to the app's own service, save two fetch settings, and write a JSON snapshot to a private file.
 * If the case number and the argument types do not match, call fails with ClassCastException.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import ch.android.launcher.globalsearch.providers.web.WebSearchProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.android.launcher3.util.MainThreadInitializedObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.Callable;

import app.stopwatch.functions.ArityFunction1;
import app.search3.SearchProvider;
import app.search3.SearchProviderController;
import di.module.Intrinsics;
import loader.LoadResult;
import loader.TextLoader;
import suggest.GestureHandler;
import suggest.SuggestionQuery;
import messaging.IntentLauncher;
import messaging.MessagingHelper;
import messaging.ServiceStarter;
import remote.StringResources;
import config.ConfigFile;
import config.ConfigSnapshot;
import config.ConfigStorage;
import config.ConfigWriter;
import daylight.LongPair;

public final class BackgroundTask implements Callable {
    /**
     * Selects the case in call; every value other than 0 to 6 runs the default file-writing job.
     */
    public final int switch_field;
    public final Object arg1;
    public final Object arg2;

    public BackgroundTask(int i, Object obj, Object obj2) {
        this.switch_field = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        LoadResult parse;
        switch (this.switch_field) {
            case 0:
                ArityFunction1 arityFunction1 = (ArityFunction1) this.arg1;
                Intrinsics.checkParameter(arityFunction1, "$creator");
                return arityFunction1.invoke(this.arg2);
            case 1:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.arg1;
                String str = (String) this.arg2;
                // With J set, the asset name also serves as the cache key with an "asset_" prefix,
                // so "anim.json" is cached as "asset_anim.json"; otherwise a null key is passed.
                if (lottieAnimationView.J) {
                    Context context = lottieAnimationView.getContext();
                    HashMap hashMap = TextLoader.cache;
                    parse = TextLoader.loadFromContext(context, str, "asset_" + str);
                } else {
                    parse = TextLoader.loadFromContext(lottieAnimationView.getContext(), str, null);
                }
                return parse;
            case 2:
                return TextLoader.loadFromStream((InputStream) this.arg1, (String) this.arg2);
            case 3:
                return MainThreadInitializedObject.a((MainThreadInitializedObject) this.arg1, (Context) this.arg2);
            case 4:
                GestureHandler gestureHandler = (GestureHandler) this.arg1;
                SuggestionQuery suggestionQuery = (SuggestionQuery) this.arg2;
                gestureHandler.getClass();
                String str2 = suggestionQuery.query;
                // Only a WebSearchProvider gives suggestions; any other active provider, or none
                // at all, gives an empty list.
                SearchProvider provider = ((SearchProviderController) SearchProviderController.FACTORY.getInstance(gestureHandler.context)).getActiveProvider();
                if (provider instanceof WebSearchProvider) {
                    return ((WebSearchProvider) provider).getSuggestions(str2, 5);
                }
                return Collections.emptyList();
            case 5:
                Context context2 = (Context) this.arg1;
                Intent intent = (Intent) this.arg2;
                String serviceClass = null;
                Object obj = IntentLauncher.LAUNCHER;
                MessagingHelper instance = MessagingHelper.getInstance();
                instance.getClass();
                Log.isLoggable("FirebaseMessaging", 3);
                ((Queue) instance.pendingMessages).offer(intent);
                // This second intent targets the app's own messaging service, and setPackage keeps
                // resolution inside this package.
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context2.getPackageName());
                // The resolved class name is cached on the shared instance under its lock, so
                // later deliveries skip the PackageManager lookup.
                synchronized (instance) {
                    String str3 = (String) instance.serviceName;
                    if (str3 != null) {
                        serviceClass = str3;
                    } else {
                        ResolveInfo resolveService = context2.getPackageManager().resolveService(intent2, 0);
                        if (resolveService == null || resolveService.serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        } else {
                            ServiceInfo serviceInfo = resolveService.serviceInfo;
                            String packageName = context2.getPackageName();
                            String str4 = serviceInfo.packageName;
                            String str5 = serviceInfo.name;
                            // A service from another package, or one without a name, is not
                            // cached; the lookup is tried again on the next delivery, and this
                            // intent goes out without an explicit class.
                            if (str5 == null || !packageName.equals(str4)) {
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + str4 + "/" + str5);
                            } else {
                                // Manifest-relative names are expanded, so ".MyService" in package
                                // "com.example.app" becomes "com.example.app.MyService".
                                if (str5.startsWith(".")) {
                                    instance.serviceName = context2.getPackageName() + serviceInfo.name;
                                } else {
                                    instance.serviceName = serviceInfo.name;
                                }
                                serviceClass = (String) instance.serviceName;
                            }
                        }
                    }
                }
                if (serviceClass != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                    }
                    intent2.setClassName(context2.getPackageName(), serviceClass);
                }
                // Result codes: -1 when the service started, 404 when no service matched, 401 on
                // SecurityException, and 402 when the start was refused with
                // IllegalStateException.
                int i = -1;
                try {
                    // When isInBackground reports true, the start goes through
                    // ServiceStarter.startForeground; otherwise startService is used. A null
                    // ComponentName means no service matched.
                    if ((instance.isInBackground(context2) ? ServiceStarter.startForeground(context2, intent2) : context2.startService(intent2)) == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        i = 404;
                    }
                } catch (SecurityException e) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
                    i = 401;
                } catch (IllegalStateException e2) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e2);
                    i = 402;
                }
                return Integer.valueOf(i);
            case 6:
                StringResources stringResources = (StringResources) this.arg1;
                LongPair longPair = (LongPair) this.arg2;
                ConfigStorage configStorage = stringResources.storage;
                // commit writes synchronously, and the storage lock keeps both values from
                // interleaving with other writers that hold the same lock.
                synchronized (configStorage.lock) {
                    configStorage.prefs.edit().putLong("fetch_timeout_in_seconds", longPair.first).putLong("minimum_fetch_interval_in_seconds", longPair.second).commit();
                }
                return null;
            default:
                ConfigWriter configWriter = (ConfigWriter) this.arg1;
                ConfigSnapshot configSnapshot = (ConfigSnapshot) this.arg2;
                ConfigFile configFile = configWriter.file;
                // Locking the ConfigFile serializes writers of the same file. Mode 0 is
                // Context.MODE_PRIVATE, which replaces the file's contents instead of appending.
                synchronized (configFile) {
                    FileOutputStream openFileOutput = configFile.context.openFileOutput(configFile.name, 0);
                    try {
                        // The JSON text is stored as UTF-8 bytes. An IOException propagates out of
                        // call, and the finally block still closes the stream.
                        openFileOutput.write(configSnapshot.json.toString().getBytes("UTF-8"));
                    } finally {
                        openFileOutput.close();
                    }
                }
                return null;
        }
    }
}
