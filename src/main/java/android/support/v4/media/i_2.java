/*
 * Packs many unrelated small jobs into one Runnable. The int taskType picks which branch of run()
 * executes, and target and payload carry that branch's two operands, cast to whatever types the
 * branch needs. The constructors differ only in argument order and defaults: one sets task 18
 * directly, and the no-argument form makes task 1 with an empty weak reference. The branches cover
 * binder connection setup and request timeouts, API client connection results, app set id storage,
 * measurement and upload startup, consent and app id bookkeeping, and forwarding task results to
 * continuations and listeners. A caller must pair each taskType with operands of the types its
 * branch casts to, or run() throws ClassCastException.
 */
package android.support.v4.media;

import E4.t_2;

import I0.Q_2;

import Z2.G_2;
import Z2.s;
import Z2.w_2;
import Z2.y_2;

import a8.J_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.apps.nexuslauncher.superg.QsbBlockerView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import app.actions.d0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.alarms.tasks.A1_2;
import app.alarms.tasks.A2_2;
import app.alarms.tasks.E1_2;
import app.alarms.tasks.H2_2;
import app.alarms.tasks.I1_2;
import app.alarms.tasks.I2_2;
import app.alarms.tasks.J1_2;
import app.alarms.tasks.K1_2;
import app.alarms.tasks.O2_2;
import app.alarms.tasks.Q1_2;
import app.alarms.tasks.S1_2;
import app.alarms.tasks.T2_2;
import app.alarms.tasks.V1_2;
import app.alarms.tasks.V2_2;
import app.alarms.tasks.X1_2;
import app.alarms.tasks.c1_2;
import app.alarms.tasks.f1_2;
import app.alarms.tasks.g1_2;
import app.alarms.tasks.h1_2;
import app.alarms.tasks.i2_2;
import app.alarms.tasks.m1_2;
import app.alarms.tasks.m2_2;
import app.alarms.tasks.o1_2;
import app.alarms.tasks.t1_2;
import app.alarms.tasks.v1;
import app.alarms.tasks.x1_2;
import app.alarms.tasks.x2_2;
import app.alarms.tasks.y1_2;
import app.alarms.tasks.y2_2;

import x3.r_2;

/**
 * Runnable whose job is selected by {@link #taskType}.
 */
public final class i_2
  implements Runnable
{
  /**
   * Selects the branch run() takes. Values 0 through 28 have their own cases; any other value goes
   * to the default branch, which calls target as a Callable.
   */
  public int taskType;
  /**
   * First operand, typed per task: for example, a WeakReference to an observer for task 1, a
   * Runnable for task 2, and a Callable for the default branch.
   */
  public Object target;
  /**
   * Second operand, typed per task: for example, the view container for task 3, the binder for
   * task 4, and the completion source for task 10 and the default branch.
   */
  public Object payload;
  
  // the argument is ignored; this always builds a state dispatcher
  public i_2(int type)
  {
    this();
    taskType = 1;
  }
  
  /**
   * The argument order (type, payload, target) differs from the next constructor's (target,
   * payload, type). Both only store the values, and because target and payload are both Object,
   * mixing up the orders swaps them without any compile error.
   */
  public i_2(int taskType, Object payload, Object target)
  {
    this.taskType = taskType;
    this.payload = payload;
    this.target = target;
  }
  
  public i_2(Object target, Object payload, int taskType)
  {
    this.taskType = taskType;
    this.target = target;
    this.payload = payload;
  }
  
  /**
   * Task 18 appends payload to the uploader's pending list and then calls its o() method.
   */
  public i_2(O2_2 target, Runnable payload)
  {
    taskType = 18;
    this.target = target;
    this.payload = payload;
  }
  
  /**
   * Task 1 with a WeakReference holding null, so dispatchState finds no observer and does nothing
   * until a reference to a Q_2 is placed in target.
   */
  public i_2()
  {
    taskType = 1;
    target = new WeakReference<>(null);
  }
  
  private void notifyServiceComponent()
  {
    if (m_2.b)
    {
      Objects.toString((ComponentName) target);
      toString();
      ((j_2) payload).getClass();
      throw null;
    }
    ((j_2) payload).getClass();
    throw null;
  }
  
  /**
   * Reads the current I0.k_2 from the static holder Q_2.b and forwards it, with its started flag,
   * to dispatchState. If the holder is empty, nothing runs.
   */
  private void dispatchCurrentState()
  {
    I0.k_2 current = (I0.k_2) Q_2.b.get();
    if (current != null) {
      dispatchState(current, current.isStarted());
    }
  }
  
  /**
   * Locks the connection so that its client field c, its state field a and the follow-up call
   * change together. A null binder, or a RemoteException while wrapping it, reports code 0 through
   * connection.a(int, String); only success sets state 2 and calls c().
   */
  private final void onServiceConnected()
  {
    X2.i_2 connection = (X2.i_2) target;
    IBinder binder = (IBinder) payload;
    synchronized (connection)
    {
      if (binder != null)
      {
        try
        {
          // Wrapping the binder can throw RemoteException. The return in the catch block keeps the
          // state from being set to 2 after a failed wrap.
          connection.c = new p1_2(binder);
        }
        catch (RemoteException e)
        {
          connection.a(0, e.getMessage());
          return;
        }
        // State 2 is stored before c() runs, so c() already sees the new state.
        connection.a = 2;
        connection.c();
        return;
      }
      connection.a(0, "Null service connection");
    }
  }
  
  /**
   * Looks up the per-API state w_2 in the manager's map J, keyed by the callbacks' API key c; if
   * that entry is gone, the result is dropped. When the result's i() is true, the callbacks are
   * marked with a = true and the client is asked for its remote service. Any other result goes
   * straight to apiState.o at the end.
   */
  private final void handleConnectionResult()
  {
    y_2 callbacks = (y_2) payload;
    w_2 apiState = (w_2) ((Z2.g_2) callbacks.y).J.get((Z2.a_2) callbacks.c);
    if (apiState == null) {
      return;
    }
    if (((ConnectionResult) target).i())
    {
      y_2 connected = (y_2) payload;
      connected.a = true;
      // Clients that require sign-in use the stored account accessor d and the scope set x; if d
      // is null, no service request is made yet. Other clients pass null with the client's own c()
      // set.
      if (((com.google.android.gms.common.api.c_2) connected.b).requiresSignIn())
      {
        y_2 signInCallbacks = (y_2) payload;
        // signInCallbacks is the same payload object whose a field was just set true, so this
        // check passes on this path.
        if (signInCallbacks.a)
        {
          com.google.android.gms.common.internal.m_2 accountAccessor = (com.google.android.gms.common.internal.m_2) signInCallbacks.d;
          if (accountAccessor != null) {
            ((com.google.android.gms.common.api.c_2) signInCallbacks.b).getRemoteService(accountAccessor, (Set) signInCallbacks.x);
          }
        }
        return;
      }
      try
      {
        Object client = ((y_2) payload).b;
        ((com.google.android.gms.common.api.c_2) client)
            .getRemoteService(null, ((com.google.android.gms.common.api.c_2) client).c());
        return;
      }
      catch (SecurityException e)
      {
        // The client is disconnected first, then ConnectionResult(10) is reported to the API
        // state, so the failure is delivered after the client has been told to disconnect.
        Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
        ((com.google.android.gms.common.api.c_2) ((y_2) payload).b)
            .disconnect("Failed to get service from broker.");
        apiState.o(new ConnectionResult(10), null);
        return;
      }
    }
    apiState.o((ConnectionResult) target, null);
  }
  
  /**
   * Synchronized so that reading and clearing the weak reference happen under one lock. The
   * observer's predicate a receives the state and flag; a false answer clears the reference, so
   * later dispatches through this task find no observer and stop.
   */
  public final synchronized void dispatchState(I0.k_2 state, boolean started)
  {
    Q_2 observer = (Q_2) ((WeakReference) target).get();
    if (observer != null)
    {
      Boolean startedValue = started;
      if (!observer.a.test(state, startedValue)) {
        ((WeakReference) target).clear();
      }
      return;
    }
  }
  
  /**
   * Switches on taskType. Each case returns after its work, except case 0, whose helper ends by
   * throwing.
   */
  @Override
  public final void run()
  {
    int type = taskType;
    switch (type)
    {
    case 0: 
      notifyServiceComponent();
      throw null;
    case 1: 
      dispatchCurrentState();
      return;
    case 2: 
      // 10 is Android's background thread priority. It is applied to the current thread before
      // target runs, so it also stays on that thread afterwards.
      android.os.Process.setThreadPriority(10);
      ((Runnable) target).run();
      return;
    case 3: 
      ((QsbBlockerView) payload).removeView((View) target);
      return;
    case 4: 
      onServiceConnected();
      return;
    // Handles a request timeout. The request is looked up by its id in the connection's map x
    // under the connection lock. If it is still pending, it is removed, failed with a t_2 "Timed
    // out" error, and then connection.d() runs. A request that was already answered is no longer
    // in x, so a late timeout does nothing.
    case 5: 
      {
        X2.i_2 connection = (X2.i_2) target;
        int requestId = ((X2.k_2) payload).a;
        synchronized (connection)
        {
          X2.k_2 request = (X2.k_2) connection.x.get(requestId);
          if (request != null)
          {
            connection.x.remove(requestId);
            request.b(new t_2("Timed out waiting for response", (Throwable) null));
            connection.d();
          }
        }
        return;
      }
    case 6: 
      handleConnectionResult();
      return;
    // Passes the holder's value b to the notifier's c method. A null value skips the notification,
    // and a RuntimeException from c is rethrown to the caller of run().
    case 7: 
      {
        Z2.l_2 holder = (Z2.l_2) target;
        Z2.k_2 notifier = (Z2.k_2) payload;
        Object value = holder.b;
        if (value == null)
        {
          notifier.getClass();
        }
        else
        {
          try
          {
            notifier.c(value);
          }
          catch (RuntimeException e)
          {
            notifier.getClass();
            throw e;
          }
        }
        return;
      }
    case 8: 
      // Delegates to the static G_2.y with the G_2 from payload and the v3.i_2 from target.
      G_2.y((G_2) payload, (v3.i_2) target);
      return;
    case 9: 
      {
        ((s) payload).getClass();
        return;
      }
    // Gets or creates the app set id and completes completionSource with it. A stored id that has
    // not expired is reused, and c(context) is called. Otherwise a fresh random UUID string is
    // stored together with its creation time. Either failed write is logged and fails the source
    // through b(e).
    case 10: 
      {
        j3.g_2 store = (j3.g_2) target;
        x3.k_2 completionSource = (x3.k_2) payload;
        Context context = store.a;
        String appSetId = j3.g_2.b(context).getString("app_set_id", null);
        long lastUsedTime = j3.g_2.b(store.a).getLong("app_set_id_last_used_time", -1L);
        // an app set id expires 390 days after it was last used
        long expiryTime = lastUsedTime != -1L ? lastUsedTime + 33696000000L : -1L;
        // Example: if lastUsedTime is -1 (never recorded), expiryTime is -1, the current time is
        // always larger, and a new id is generated even when one is stored.
        if (appSetId != null && System.currentTimeMillis() <= expiryTime)
        {
          try
          {
            if (false) {
              throw (j3.f_2) null;
            }
            j3.g_2.c(context);
          }
          catch (j3.f_2 e)
          {
            completionSource.b(e);
            return;
          }
        }
        else
        {
          appSetId = UUID.randomUUID().toString();
          try
          {
            // commit() writes synchronously and returns false on failure, which lets this path
            // fail the task; apply() would not report the failure.
            if (!j3.g_2.b(context).edit().putString("app_set_id", appSetId).commit())
            {
              String packageName = String.valueOf(context.getPackageName());
              Log.e("AppSet",
                  packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName)
                  : new String("Failed to store app set ID generated for App "));
              throw new j3.f_2("Failed to store the app set ID.");
            }
            // c(context) runs only after the id write succeeds and before the creation time is
            // written.
            j3.g_2.c(context);
            SharedPreferences preferences = j3.g_2.b(context);
            long currentTimeMillis = System.currentTimeMillis();
            if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit())
            {
              String packageName = String.valueOf(context.getPackageName());
              Log.e("AppSet",
                  packageName.length() != 0
                  ? "Failed to store app set ID creation time for App ".concat(packageName)
                  : new String("Failed to store app set ID creation time for App "));
              throw new j3.f_2("Failed to store the app set ID creation time.");
            }
          }
          catch (j3.f_2 e)
          {
            completionSource.b(e);
            return;
          }
        }
        // Both the reuse path and the new-id path reach this line; every failure path returned
        // earlier.
        completionSource.c(new V2.b_2(appSetId, 1));
        return;
      }
    // If h3.i_2.e() is true, this same task object is handed to zzaz().Q to run there. Otherwise
    // the scheduled time c is cleared first, and b() runs only if c was nonzero, so a second run
    // after clearing does nothing.
    case 11: 
      {
        ((S1_2) target).zzaw();
        if (h3.i_2.e())
        {
          ((S1_2) target).zzaz().Q(this);
        }
        else
        {
          boolean wasScheduled = ((s3.l_2) payload).c != 0L;
          ((s3.l_2) payload).c = 0L;
          if (wasScheduled) {
            ((s3.l_2) payload).b();
          }
        }
        return;
      }
    // Measurement startup in two halves. The first half builds the environment info, app id info,
    // local store and service client, runs the one-time init of the utils, persisted config and
    // app id component, logs version and debug hints, and sets X. The second half settles consent,
    // first-open time and stored app ids, then starts the service client.
    case 12: 
      {
        K1_2 measurement = (K1_2) payload;
        X1_2 initParams = (X1_2) target;
        I1_2 scheduler = measurement.J;
        K1_2.f(scheduler);
        scheduler.G();
        s3.f_2 config = measurement.G;
        ((K1_2) config.b).getClass();
        s3.m_2 environmentInfo = new s3.m_2(measurement);
        environmentInfo.J();
        measurement.V = environmentInfo;
        long appIdTimestamp = initParams.f;
        g1_2 appIdInfo = new g1_2(measurement, appIdTimestamp);
        appIdInfo.I();
        measurement.W = appIdInfo;
        h1_2 localStore = new h1_2(measurement);
        localStore.I();
        measurement.T = localStore;
        y2_2 serviceClient = new y2_2(measurement);
        serviceClient.I();
        measurement.U = serviceClient;
        // The three blocks follow one pattern: throw if c is already set, run the component's
        // init, call a() on its owning K1_2, then set c. Running this task twice on the same
        // measurement object therefore throws here.
        T2_2 measurementUtils = measurement.L;
        if (measurementUtils.c) {
          throw new IllegalStateException("Can't initialize twice");
        }
        measurementUtils.j0();
        ((K1_2) measurementUtils.b).a();
        measurementUtils.c = true;
        y1_2 persistedConfig = measurement.H;
        if (persistedConfig.c) {
          throw new IllegalStateException("Can't initialize twice");
        }
        persistedConfig.L();
        ((K1_2) persistedConfig.b).a();
        persistedConfig.c = true;
        g1_2 appIdComponent = measurement.W;
        if (appIdComponent.c) {
          throw new IllegalStateException("Can't initialize twice");
        }
        appIdComponent.K();
        ((K1_2) appIdComponent.b).a();
        appIdComponent.c = true;
        o1_2 logger = measurement.I;
        K1_2.f(logger);
        config.L();
        Long version = 68000L;
        m1_2 infoLog = logger.M;
        infoLog.c(version, "App measurement initialized, version");
        K1_2.f(logger);
        infoLog.b("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        String appId = appIdInfo.L();
        // Debug hints are logged only when measurement.b is empty. If the debug app property
        // equals the app id, the message explains how to turn the faster mode off instead of on.
        if (TextUtils.isEmpty(measurement.b))
        {
          if (!TextUtils.isEmpty(appId))
          {
            String debugApp = ((K1_2) measurementUtils.b).G.H("debug.firebase.analytics.app");
            ((K1_2) measurementUtils.b).getClass();
            if (debugApp.equals(appId))
            {
              K1_2.f(logger);
              infoLog.b("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
            }
            else
            {
              K1_2.f(logger);
              infoLog.b("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                  .concat(String.valueOf(appId)));
            }
          }
          else
          {
            K1_2.f(logger);
            infoLog.b("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                .concat(String.valueOf(appId)));
          }
        }
        K1_2.f(logger);
        logger.N.b("Debug-level message logging enabled");
        int expectedComponents = measurement.e0;
        AtomicInteger initializedComponents = measurement.f0;
        // e0 is the expected component count and f0 counts the components that finished. A
        // mismatch is only logged; startup continues and X is still set.
        if (expectedComponents != initializedComponents.get())
        {
          K1_2.f(logger);
          Integer expectedCount = measurement.e0;
          Integer initializedCount = initializedComponents.get();
          logger.G.d(expectedCount, "Not all components initialized", initializedCount);
        }
        measurement.X = true;
        K1_2 instance = (K1_2) payload;
        T_2 initialParams = ((X1_2) target).g;
        I1_2 instanceScheduler = instance.J;
        K1_2.f(instanceScheduler);
        instanceScheduler.G();
        y1_2 persistedState = instance.H;
        K1_2.d(persistedState);
        s3.h_2 currentConsent = persistedState.M();
        persistedState.G();
        // A missing consent_source reads as 100, which matches none of the source values tested
        // below.
        int consentSource = persistedState.K().getInt("consent_source", 100);
        s3.f_2 instanceConfig = instance.G;
        Boolean defaultAdStorage = instanceConfig.O("google_analytics_default_allow_ad_storage");
        Boolean defaultAnalyticsStorage = instanceConfig.O("google_analytics_default_allow_analytics_storage");
        long startTime = instance.g0;
        i2_2 eventRecorder = instance.P;
        int source = -10;
        s3.h_2 consentOverride;
        // Worked cases: with both manifest defaults null, a stored source of 30 and a non-empty
        // app id, default consent s3.h_2.b is recorded at source -10 and no override applies. With
        // an empty app id and an initial bundle whose consent differs from b, that bundle becomes
        // the override at source 30. If either default is set and P(-10) holds, the defaults
        // themselves become the override at source -10.
        if (defaultAdStorage == null && defaultAnalyticsStorage == null || !persistedState.P(-10))
        {
          if (!TextUtils.isEmpty(instance.j().M())
              && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40))
          {
            K1_2.e(eventRecorder);
            eventRecorder.T(s3.h_2.b, -10, startTime);
            consentOverride = null;
            source = 100;
          }
          else if (TextUtils.isEmpty(instance.j().M()) && initialParams != null)
          {
            Bundle bundle = initialParams.G;
            if (bundle != null && persistedState.P(30))
            {
              consentOverride = s3.h_2.a(bundle);
              if (!consentOverride.equals(s3.h_2.b))
              {
                source = 30;
              }
              else
              {
                consentOverride = null;
                source = 100;
              }
            }
            else
            {
              consentOverride = null;
              source = 100;
            }
          }
          else
          {
            consentOverride = null;
            source = 100;
          }
        }
        else
        {
          consentOverride = new s3.h_2(defaultAdStorage, defaultAnalyticsStorage);
        }
        // An override is recorded with its source and replaces currentConsent before U applies the
        // final consent.
        if (consentOverride != null)
        {
          K1_2.e(eventRecorder);
          eventRecorder.T(consentOverride, source, startTime);
          currentConsent = consentOverride;
        }
        K1_2.e(eventRecorder);
        eventRecorder.U(currentConsent);
        x1_2 firstOpenTime = persistedState.y;
        long firstOpen = firstOpenTime.a();
        o1_2 instanceLogger = instance.I;
        // The first-open time is written only when none is stored (0), so later startups keep the
        // original value.
        if (firstOpen == 0L)
        {
          K1_2.f(instanceLogger);
          Long startTimeValue = startTime;
          instanceLogger.O.c(startTimeValue, "Persisting first open");
          firstOpenTime.b(startTime);
        }
        K1_2.e(eventRecorder);
        J1_2 sessionState = eventRecorder.O;
        // The stored value U is cleared only when both c() and d() hold on the session state.
        if (sessionState.c() && sessionState.d())
        {
          y1_2 sessionConfig = sessionState.a.H;
          K1_2.d(sessionConfig);
          sessionConfig.U.h(null);
        }
        boolean enabled = instance.c();
        T2_2 instanceUtils = instance.L;
        // When measurement is not enabled but b() holds, only diagnostics run: missing
        // permissions, receiver and job service registration, and a final notice that uploading is
        // not possible.
        if (!enabled)
        {
          if (instance.b())
          {
            K1_2.d(instanceUtils);
            if (!instanceUtils.n0("android.permission.INTERNET"))
            {
              K1_2.f(instanceLogger);
              instanceLogger.G.b("App is missing INTERNET permission");
            }
            if (!instanceUtils.n0("android.permission.ACCESS_NETWORK_STATE"))
            {
              K1_2.f(instanceLogger);
              instanceLogger.G.b("App is missing ACCESS_NETWORK_STATE permission");
            }
            Context context = instance.a;
            // The labeled block skips the "AppMeasurementService not registered" log when the job
            // service is found and enabled. A NameNotFoundException falls through to that log. The
            // whole check is skipped when f() or config T() holds.
            checkServices: {
              if (!f3.b_2.a(context).f() && !instanceConfig.T())
              {
                if (!T2_2.s0(context))
                {
                  K1_2.f(instanceLogger);
                  instanceLogger.G.b("AppMeasurementReceiver not registered/enabled");
                }
                try
                {
                  PackageManager packageManager = context.getPackageManager();
                  if (packageManager != null)
                  {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                        "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                    if (serviceInfo != null && serviceInfo.enabled) {
                      break checkServices;
                    }
                  }
                }
                catch (PackageManager.NameNotFoundException e) {}
                K1_2.f(instanceLogger);
                instanceLogger.G.b("AppMeasurementService not registered/enabled");
              }
            }
            K1_2.f(instanceLogger);
            instanceLogger.G.b("Uploading is not possible. App measurement disabled");
          }
        }
        else
        {
          boolean noGmpAppId = TextUtils.isEmpty(instance.j().M());
          d0_2 appInstanceId = persistedState.G;
          // The block is skipped when both the current app id and the ad app id N are empty.
          // Otherwise T2_2.t0 compares current and stored ids. On a change, every stored
          // preference is wiped except measurement_enabled, dependent stores are reset, and
          // first-open time is set to startTime. The current ids are then stored.
          storeAppIds: {
            if (noGmpAppId)
            {
              g1_2 idInfo = instance.j();
              idInfo.H();
              if (TextUtils.isEmpty(idInfo.N)) {
                break storeAppIds;
              }
            }
            K1_2.d(instanceUtils);
            String gmpAppId = instance.j().M();
            persistedState.G();
            String storedGmpAppId = persistedState.K().getString("gmp_app_id", null);
            g1_2 idInfo = instance.j();
            idInfo.H();
            String admobAppId = idInfo.N;
            persistedState.G();
            String storedAdmobAppId = persistedState.K().getString("admob_app_id", null);
            instanceUtils.getClass();
            if (T2_2.t0(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId))
            {
              K1_2.f(instanceLogger);
              instanceLogger.M.b("Rechecking which service to use due to a GMP App Id change");
              persistedState.G();
              persistedState.G();
              Boolean measurementEnabled;
              // The flag is read before clear() so it can be written back afterwards. If it was
              // absent, it stays absent instead of being written with the default true.
              if (persistedState.K().contains("measurement_enabled")) {
                measurementEnabled = persistedState.K().getBoolean("measurement_enabled", true);
              } else {
                measurementEnabled = null;
              }
              SharedPreferences.Editor editor = persistedState.K().edit();
              editor.clear();
              editor.apply();
              if (measurementEnabled != null)
              {
                persistedState.G();
                SharedPreferences.Editor enabledEditor = persistedState.K().edit();
                enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                enabledEditor.apply();
              }
              instance.k().L();
              instance.U.V();
              instance.U.U();
              firstOpenTime.b(startTime);
              appInstanceId.h(null);
            }
            String newGmpAppId = instance.j().M();
            persistedState.G();
            SharedPreferences.Editor editor = persistedState.K().edit();
            editor.putString("gmp_app_id", newGmpAppId);
            editor.apply();
            g1_2 currentIdInfo = instance.j();
            currentIdInfo.H();
            String newAdmobAppId = currentIdInfo.N;
            persistedState.G();
            SharedPreferences.Editor admobEditor = persistedState.K().edit();
            admobEditor.putString("admob_app_id", newAdmobAppId);
            admobEditor.apply();
          }
          // Without analytics-storage consent, the stored app instance id is cleared before it is
          // copied into eventRecorder.H.
          if (!persistedState.M().f(s3.g_2.ANALYTICS_STORAGE)) {
            appInstanceId.h(null);
          }
          K1_2.e(eventRecorder);
          String instanceId = appInstanceId.g();
          eventRecorder.H.set(instanceId);
          ((s3_2) r3_2.b.a.zza()).getClass();
          // When flag c1_2.b0 is on and the remote config class cannot be loaded, any stored
          // rollout state is logged and cleared.
          if (instanceConfig.P(null, c1_2.b0))
          {
            K1_2.d(instanceUtils);
            try
            {
              ((K1_2) instanceUtils.b).a.getClassLoader()
                  .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
            }
            catch (ClassNotFoundException e)
            {
              d0_2 rolloutState = persistedState.T;
              if (!TextUtils.isEmpty(rolloutState.g()))
              {
                K1_2.f(instanceLogger);
                instanceLogger.J.b("Remote config removed with active feature rollouts");
                rolloutState.h(null);
              }
            }
          }
          // If both ids are empty, N is set and the task returns before collection and service
          // startup.
          if (TextUtils.isEmpty(instance.j().M()))
          {
            g1_2 idInfo = instance.j();
            idInfo.H();
            if (TextUtils.isEmpty(idInfo.N))
            {
              persistedState.N.a(true);
              return;
            }
          }
          boolean collectionEnabled = instance.b();
          SharedPreferences sharedPrefs = persistedState.d;
          // deferred_analytics_collection is written only when it is not stored yet and config R()
          // is false. Its value is the inverse of collectionEnabled.
          if ((sharedPrefs == null || !sharedPrefs.contains("deferred_analytics_collection")) && !instanceConfig.R()) {
            persistedState.N(!collectionEnabled);
          }
          if (collectionEnabled)
          {
            K1_2.e(eventRecorder);
            eventRecorder.c0();
          }
          H2_2 sessionTracker = instance.K;
          K1_2.e(sessionTracker);
          sessionTracker.x.H();
          instance.n().W(new AtomicReference<>());
          y2_2 client = instance.n();
          Bundle consentBundle = persistedState.W.n();
          client.G();
          client.H();
          V2_2 appInfo = client.P(false);
          // Wraps the client, its app info and the stored consent bundle in an h_2 and hands it to
          // client.S after the G() and H() calls.
          client.S(new h_2(client, appInfo, 13, consentBundle));
        }
        persistedState.N.a(true);
        return;
      }
    // Task a() on the service runs first. Then the conditional's app id a selects the app info; i
    // is called when c.f() is null, and l otherwise. An app id with no app info does nothing.
    case 13: 
      ((Q1_2) payload).a.a();
      if (((s3.c_2) target).c.f() == null)
      {
        O2_2 service = ((Q1_2) payload).a;
        s3.c_2 conditional = (s3.c_2) target;
        service.getClass();
        String appId = conditional.a;
        J_2.z(appId);
        V2_2 appInfo = service.t(appId);
        if (appInfo != null) {
          service.i(conditional, appInfo);
        }
      }
      else
      {
        O2_2 service = ((Q1_2) payload).a;
        s3.c_2 conditional = (s3.c_2) target;
        service.getClass();
        String appId = conditional.a;
        J_2.z(appId);
        V2_2 appInfo = service.t(appId);
        if (appInfo != null) {
          service.l(conditional, appInfo);
        }
      }
      return;
    // Stores the new value in idInfo.Q. N() runs only when an earlier non-null value differs.
    // Example: old "a" and new "b" triggers N(); an old value of null, or an equal value, does
    // not.
    case 14: 
      {
        A.b_2 recorder = (i2_2) target;
        String newValue = (String) payload;
        g1_2 idInfo = ((K1_2) recorder.b).j();
        String oldValue = idInfo.Q;
        boolean changed = oldValue != null && !oldValue.equals(newValue);
        idInfo.Q = newValue;
        if (changed) {
          ((K1_2) recorder.b).j().N();
        }
        return;
      }
    // Calls X on the recorder with the Boolean from target and true.
    case 15: 
      ((i2_2) payload).X((Boolean) target, true);
      return;
    // Sends the current screen to service x. A null service is only logged. A null screen sends 0
    // and nulls with the package name. R() runs only after a successful send; a RemoteException is
    // logged instead.
    case 16: 
      {
        y2_2 client = (y2_2) payload;
        f1_2 service = client.x;
        if (service == null)
        {
          o1_2 logger = ((K1_2) client.b).I;
          K1_2.f(logger);
          logger.G.b("Failed to send current screen to service");
        }
        else
        {
          try
          {
            if (false) {
              throw (RemoteException) null;
            }
            m2_2 screen = (m2_2) target;
            if (screen == null) {
              service.c(0L, null, null, ((K1_2) client.b).a.getPackageName());
            } else {
              service.c(screen.c, screen.a, screen.b, ((K1_2) client.b).a.getPackageName());
            }
            ((y2_2) payload).R();
          }
          catch (RemoteException e)
          {
            o1_2 logger = ((K1_2) ((y2_2) payload).b).I;
            K1_2.f(logger);
            logger.G.c(e, "Failed to send current screen to the service");
          }
        }
        return;
      }
    case 17: 
      // Passes the component name to the static y2_2.T together with x2_2's c field.
      y2_2.T(((x2_2) payload).c, (ComponentName) target);
      return;
    // The uploader's a() is called before the queue is touched. The pending list P is created on
    // first use, the payload task is appended, then o() runs.
    case 18: 
      {
        ((O2_2) target).a();
        O2_2 uploader = (O2_2) target;
        Runnable task = (Runnable) payload;
        uploader.zzaz().G();
        if (uploader.P == null) {
          uploader.P = new ArrayList<>();
        }
        uploader.P.add(task);
        ((O2_2) target).o();
        return;
      }
    // Uploader startup. Each component is built, initialized with I(), and then stored on the
    // uploader, and M is set after the count check. The stored first-run time is written only when
    // it is 0, and x() runs last.
    case 19: 
      {
        O2_2 uploader = (O2_2) payload;
        uploader.zzaz().G();
        uploader.K = new A1_2(uploader);
        s3.k_2 store = new s3.k_2(uploader);
        store.I();
        uploader.c = store;
        s3.f_2 config = uploader.E();
        E1_2 metadata = uploader.a;
        J_2.z(metadata);
        config.d = metadata;
        A2_2 uploadState = new A2_2(uploader);
        uploadState.I();
        uploader.I = uploadState;
        s3.b_2 batchComponent = new s3.b_2(uploader);
        batchComponent.I();
        uploader.y = batchComponent;
        t1_2 networkComponent = new t1_2(uploader, 1);
        networkComponent.I();
        uploader.H = networkComponent;
        I2_2 scheduler = new I2_2(uploader);
        scheduler.I();
        uploader.x = scheduler;
        uploader.d = new v1(uploader);
        if (uploader.Q != uploader.R)
        {
          o1_2 logger = uploader.zzay();
          Integer expectedCount = uploader.Q;
          Integer initializedCount = uploader.R;
          logger.G.d(expectedCount, "Not all upload components initialized", initializedCount);
        }
        uploader.M = true;
        O2_2 uploaderRef = (O2_2) payload;
        uploaderRef.zzaz().G();
        s3.k_2 storage = uploaderRef.c;
        O2_2.C(storage);
        storage.o0();
        if (uploaderRef.I.H.a() == 0L)
        {
          x1_2 firstRunTime = uploaderRef.I.H;
          ((d3.c_2) uploaderRef.zzav()).getClass();
          firstRunTime.b(System.currentTimeMillis());
        }
        uploaderRef.x();
        return;
      }
    // Replaces the recorder's event interceptor. Setting a different non-null interceptor while
    // one is stored passes a false condition to J_2.C with the "already set" message. Setting
    // null, or the same interceptor, skips that check.
    case 20: 
      {
        i2_2 recorder = ((AppMeasurementDynamiteService) payload).a.P;
        K1_2.e(recorder);
        ia.k_2 interceptor = (ia.k_2) target;
        recorder.G();
        recorder.H();
        if (interceptor != null)
        {
          V1_2 current = recorder.x;
          if (interceptor != current) {
            J_2.C(current == null, "EventInterceptor already set.");
          }
        }
        recorder.x = interceptor;
        return;
      }
    // If the source task's d flag is set, d.p() is called on the continuation. Otherwise c.then
    // runs on the task; its result completes d through o(), and any exception fails it through
    // n(). An x3.h_2 that wraps an Exception is unwrapped to that cause.
    case 21: 
      if (((r_2) (x3.j_2) target).d)
      {
        ((x3.o_2) payload).d.p();
      }
      else
      {
        Object result;
        try
        {
          result = ((x3.o_2) payload).c.then((x3.j_2) target);
        }
        catch (x3.h_2 e)
        {
          if (e.getCause() instanceof Exception)
          {
            ((x3.o_2) payload).d.n((Exception) e.getCause());
            return;
          }
          ((x3.o_2) payload).d.n(e);
          return;
        }
        catch (Exception e)
        {
          ((x3.o_2) payload).d.n(e);
          return;
        }
        ((x3.o_2) payload).d.o(result);
      }
      return;
    // The continuation returns another task. A null result fails with NullPointerException.
    // Otherwise the payload is registered on that task for three kinds of callbacks on executor
    // x3.l_2.b, so the task's outcome is forwarded to the payload.
    case 22: 
      {
        x3.j_2 next;
        try
        {
          next = (x3.j_2) ((x3.o_2) payload).c.then((x3.j_2) target);
        }
        catch (x3.h_2 e)
        {
          if (e.getCause() instanceof Exception)
          {
            ((x3.o_2) payload).d.n((Exception) e.getCause());
            return;
          }
          ((x3.o_2) payload).d.n(e);
          return;
        }
        catch (Exception e)
        {
          ((x3.o_2) payload).d.n(e);
          return;
        }
        if (next == null)
        {
          ((x3.o_2) payload).onFailure(new NullPointerException("Continuation returned null"));
        }
        else
        {
          x3.o_2 continuation = (x3.o_2) payload;
          u2.g_2 executor = x3.l_2.b;
          next.e(executor, continuation);
          next.d(executor, (x3.o_2) payload);
          next.a(executor, (x3.o_2) payload);
        }
        return;
      }
    // Cases 23 to 25 read listener d under lock c, so a listener cleared under the same lock is
    // not called. Case 23 passes the whole task, case 24 passes the exception from h(), and case
    // 25 passes the result from i().
    case 23: 
      synchronized (((x3.p_2) payload).c)
      {
        Object listener = ((x3.p_2) payload).d;
        if (listener != null) {
          ((x3.e_2) listener).onComplete((x3.j_2) target);
        }
      }
      return;
    case 24: 
      synchronized (((x3.p_2) payload).c)
      {
        Object listener = ((x3.p_2) payload).d;
        if (listener != null)
        {
          x3.f_2 failureListener = (x3.f_2) listener;
          Exception exception = ((x3.j_2) target).h();
          J_2.z(exception);
          failureListener.onFailure(exception);
        }
      }
      return;
    case 25: 
      synchronized (((x3.p_2) payload).c)
      {
        Object listener = ((x3.p_2) payload).d;
        if (listener != null) {
          ((x3.g_2) listener).onSuccess(((x3.j_2) target).i());
        }
      }
      return;
    // Applies the success continuation to the task's result i(). A CancellationException maps to
    // a(); other failures and a null result go to onFailure. A returned task is chained the same
    // way as in case 22.
    case 26: 
      {
        r_2 next;
        try
        {
          next = ((x3.i_2) ((x3.p_2) payload).c).d(((x3.j_2) target).i());
        }
        catch (x3.h_2 e)
        {
          if (e.getCause() instanceof Exception)
          {
            ((x3.p_2) payload).onFailure((Exception) e.getCause());
            return;
          }
          ((x3.p_2) payload).onFailure(e);
          return;
        }
        catch (CancellationException e)
        {
          ((x3.p_2) payload).a();
          return;
        }
        catch (Exception e)
        {
          ((x3.p_2) payload).onFailure(e);
          return;
        }
        if (next == null)
        {
          ((x3.p_2) payload).onFailure(new NullPointerException("Continuation returned null"));
        }
        else
        {
          x3.p_2 continuation = (x3.p_2) payload;
          u2.g_2 executor = x3.l_2.b;
          next.e(executor, continuation);
          next.d(executor, (x3.p_2) payload);
          next.a(executor, (x3.p_2) payload);
        }
        return;
      }
    // Runs the Callable and completes the target task with its value. Exceptions are passed to n
    // unchanged; any other Throwable, such as an Error, is first wrapped in a RuntimeException.
    case 27: 
      try
      {
        ((r_2) target).o(((Callable) payload).call());
      }
      catch (Exception e)
      {
        ((r_2) target).n(e);
      }
      catch (Throwable e)
      {
        ((r_2) target).n(new RuntimeException(e));
      }
      return;
    case 28: 
      {
        // Delegates to the static X3.o_2.a with the payload and target.
        X3.o_2.a((X3.o_2) payload, (d4.d) target);
        return;
      }
    // Calls target to get a task and registers on executor x3.l_2.a an n3.j_2 callback built from
    // this object and 15. An exception from the call fails the payload completion source instead.
    default: 
      try
      {
        x3.j_2 task = (x3.j_2) ((Callable) target).call();
        n3.j_2 callback = new n3.j_2(this, 15);
        r_2 taskImpl = (r_2) task;
        taskImpl.getClass();
        taskImpl.f(x3.l_2.a, callback);
      }
      catch (Exception e)
      {
        ((x3.k_2) payload).b(e);
      }
      return;
    }
  }
}
