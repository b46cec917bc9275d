/*
 * Runs one small deferred action chosen by kind, casting target and payload to the types that kind
 * expects. A wrong pairing fails with ClassCastException when run, not when built. Several kinds
 * complete a TaskCompletionSource from a call; others run a task and then release a semaphore, set
 * up preferences lazily, record a trace, load an ad or evaluate JavaScript. Kinds 13 and 14 work
 * as a pair: kind 13 hands a new kind 14 runnable to the given executor.
 */
package app.work;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welrovan.android.model.CustomAnalyticsEvent;

import app.ads.AdConfig;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsInitializer;
import app.analytics.AnalyticsTracker;
import app.analytics.CustomAnalytics;
import app.analytics.factory.AnalyticsEventFactory;
import app.buffer.EventBuffer;
import app.connectivity.SharedPreferencesDataStore;
import app.device.DeviceInfoCollector;
import app.hotwords.HotwordsManager;
import app.online.OnlineState;
import app.online.holder.OnlineStateHolder;
import app.parcel.PrefsProvider;
import app.perf2.MetricsRecorder;
import app.perf2.SessionPair;
import app.prefs.PrefsHolder;
import app.provider.ProviderHandle;
import app.scheduler.Dispatcher;
import app.scheduler.ExecutorProvider;
import app.scheduler.RetryTask;
import app.scheduler.Scheduler;
import app.scheduler.TaskHolder;
import app.stopwatch.functions.CallbackTask;
import app.stopwatch.functions.TaskFailure;
import app.stopwatch.functions.TaskListener;
import app.stopwatch.functions.TaskResult;
import app.tasks.TaskCompletionSource;
import app.wake.Logger;
import app.wake.ReleasingHolder;
import app.wake.TimedRunner;
import app.wake.WakeLockHolder;
import consent.webview.ConsentWebView;
import text.StringSearch;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

// Runnable shared by several call sites; kind selects the action run with target and payload.
public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object payload;

   public DispatchRunnable(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 1: {
            RemoteStore remoteStore = (RemoteStore) target;
            NetworkReachability reachability = (NetworkReachability) payload;
            boolean reachable = reachability.equals(NetworkReachability.REACHABLE);
            OnlineStateHolder onlineStateHolder = remoteStore.onlineStateHolder;
            // Streams restart only when the reported reachability disagrees with the held online
            // state and the network is enabled. REACHABLE while ONLINE, or UNREACHABLE while
            // OFFLINE, is already consistent and is skipped; REACHABLE while OFFLINE passes both
            // tests and restarts.
            if ((!reachable || !((OnlineState) onlineStateHolder.state).equals(OnlineState.ONLINE))
                  && (!reachability.equals(NetworkReachability.UNREACHABLE) || !((OnlineState) onlineStateHolder.state).equals(OnlineState.OFFLINE))
                  && remoteStore.networkEnabled) {
               Logger.debug("RemoteStore", "Restarting streams for network reachability change.");
               remoteStore.restartStreams();
            }
            return;
         }
         case 2: {
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
            Callable callable = (Callable) payload;
            try {
               taskCompletionSource.setResult(callable.call());
               return;
            } catch (Exception e) {
               taskCompletionSource.setException(e);
               // The exception is passed only to the task, so waiters see the failure and the
               // worker thread is not ended by it.
               return;
            }
         }
         case 3: {
            WakeLockHolder wakeLockHolder = (WakeLockHolder) target;
            Runnable task = (Runnable) payload;
            task.run();
            // The permit is released only after the task returns; if run() throws, the release is
            // skipped and the exception propagates.
            wakeLockHolder.semaphore.release();
            return;
         }
         case 4: {
            TimedRunner timedRunner = (TimedRunner) target;
            Runnable task = (Runnable) payload;
            // The time is stored before the task runs, so it marks the start and is set even if
            // the task then throws.
            timedRunner.lastRunTime = new Date().getTime();
            task.run();
            return;
         }
         case 5: {
            ReleasingHolder releasingHolder = (ReleasingHolder) target;
            Runnable task = (Runnable) payload;
            task.run();
            // As in kind 3, the release depends on the task returning normally.
            releasingHolder.semaphore.release();
            return;
         }
         case 7: {
            FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
            try {
               // As in case 2, a failure here is passed only to the task source and is not
               // rethrown.
               taskCompletionSource.setResult(firebaseMessaging.a());
            } catch (Exception e) {
               taskCompletionSource.setException(e);
            }
            return;
         }
         case 8: {
            ProviderHandle providerHandle = (ProviderHandle) target;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
            try {
               // Same pattern as kind 7, with the token call run on this thread.
               taskCompletionSource.setResult(providerHandle.resolveToken());
            } catch (Exception e) {
               taskCompletionSource.setException(e);
            }
            return;
         }
         case 9: {
            PrefsHolder prefsHolder = (PrefsHolder) target;
            Context context = (Context) payload;
            // Loads the preferences at most once; a holder that already has them, or a null
            // context, leaves everything unchanged. Mode 0 is MODE_PRIVATE.
            if (prefsHolder.sharedPreferences == null && context != null) {
               prefsHolder.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
            }
            return;
         }
         case 10: {
            MetricsRecorder metricsRecorder = (MetricsRecorder) target;
            SessionPair sessionPair = (SessionPair) payload;
            // The pair's two parts are passed to logTrace in order.
            metricsRecorder.logTrace(sessionPair.first, sessionPair.second);
            return;
         }
         case 11: {
            // The target must be a Context, and the payload is ignored.
            StartupAnalytics.run((Context) target);
            return;
         }
         case 12: {
            Context context = (Context) target;
            BaseAdView adView = (BaseAdView) payload;
            // The payload must really be an AdManagerAdView. It is loaded with a freshly built
            // request that has default options.
            AdManagerAdView view = (AdManagerAdView) adView;
            AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
            AdConfig.loadAd(context, view, request);
            return;
         }
         case 13: {
            Executor executor = (Executor) target;
            CallbackTask callbackTask = (CallbackTask) payload;
            try {
               ExecutorProvider provider = Dispatcher.getProvider();
               // With no executor, the provider from Dispatcher.getProvider() is passed to
               // Scheduler.schedule at once on this thread, together with the RetryTask's
               // callback, executor and listener. In both branches the payload must be a
               // RetryTask.
               if (executor == null) {
                  RetryTask retryTask = (RetryTask) callbackTask;
                  Scheduler.schedule(retryTask.callback, retryTask.executor, retryTask.listener, provider);
               } else {
                  // The provider travels as the payload of a kind 14 runnable, so the scheduling
                  // happens on the executor's thread instead.
                  executor.execute(new DispatchRunnable(14, callbackTask, provider));
               }
            } catch (TaskFailure e) {
               // the task is dropped on failure
            }
            return;
         }
         case 14: {
            CallbackTask callbackTask = (CallbackTask) target;
            TaskResult taskResult = (TaskResult) payload;
            RetryTask retryTask = (RetryTask) callbackTask;
            // The executor side of kind 13: the provider arrives here as the TaskResult.
            Scheduler.schedule(retryTask.callback, retryTask.executor, retryTask.listener, taskResult);
            return;
         }
         case 15: {
            TaskHolder taskHolder = (TaskHolder) target;
            TaskListener taskListener = (TaskListener) payload;
            // The listener receives the holder itself, on whatever thread runs this.
            taskListener.onComplete(taskHolder);
            return;
         }
         default: {
            // Any kind not matched above, including 0 and 6, ends here, so the target must be a
            // ConsentWebView and the payload a script. WebView calls belong on the UI thread. The
            // null callback discards the script's result.
            WebView webView = (ConsentWebView) target;
            String jsCode = (String) payload;
            webView.evaluateJavascript(jsCode, null);
            return;
         }
      }
   }
}
