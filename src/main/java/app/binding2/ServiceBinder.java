/*
 * Tracks Android service bindings so that each ServiceConnection registered by bindInternal can
 * later be unbound through the same map entry. A single shared instance is created lazily under
 * LOCK, and bind forwards to bindInternal with the caller's class name as a label. bindInternal
 * first refuses a target whose package has the stopped flag set. It then records the connection in
 * the concurrent map before calling Context.bindService, and removes it again if binding returns
 * false or throws. Connections of type V_2 skip the map on both the bind and unbind paths.
 */
package app.binding2;

import analytics.AnalyticsEventFactory;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import com.google.android.gms.common.internal.V_2;

import pkg.PackageInfoProvider;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ServiceBinder {
    /**
     * Maps each registered connection to itself, so containsKey and the two-argument remove both
     * match on the exact connection object passed in.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();
    public static volatile ServiceBinder instance;
    public static final Object LOCK = new Object();

    /**
     * Double-checked locking: the volatile field plus the second null check under LOCK let only
     * one racing thread construct the instance.
     */
    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        ServiceBinder instance2 = instance;
        AnalyticsEventFactory.checkNotNull(instance2);
        return instance2;
    }

    public final boolean bind(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        return bindInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbind(Context context, ServiceConnection serviceConnection) {
        // Only connections recorded by bindInternal go through the map branch; any other
        // connection, including V_2, falls through to a direct unbindService call.
        if (!(serviceConnection instanceof V_2) && this.connections.containsKey(serviceConnection)) {
            try {
                ServiceConnection serviceConnection2 = (ServiceConnection) this.connections.get(serviceConnection);
                try {
                    // unbindService throws IllegalArgumentException for a connection the system no
                    // longer knows, so these exceptions are swallowed and unbinding twice does not
                    // fail.
                    context.unbindService(serviceConnection2);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                }
            } finally {
                // The finally drops the entry even if an uncaught exception escapes, so a later
                // bind with the same connection starts from an empty slot.
                this.connections.remove(serviceConnection);
            }
            return;
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }

    public final boolean bindInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ComponentName copyService = intent.getComponent();
        // A null component means an implicit intent, which skips the stopped-package check
        // entirely; a NameNotFoundException also lets binding proceed.
        if (copyService != null) {
            String packageName = copyService.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // a package in the stopped state is not bound
                if ((PackageInfoProvider.from(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (!(serviceConnection instanceof V_2)) {
            // putIfAbsent returns the existing value, and since values equal their keys, a repeat
            // bind with the same connection leaves the map unchanged.
            ServiceConnection serviceConnection3 = (ServiceConnection) this.connections.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection3 != null && serviceConnection != serviceConnection3) {
                String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction());
            }
            boolean bindService;
            try {
                if (executor != null) {
                    bindService = context.bindService(intent, i, executor, serviceConnection);
                } else {
                    bindService = context.bindService(intent, serviceConnection, i);
                }
            } catch (Throwable th) {
                this.connections.remove(serviceConnection, serviceConnection);
                throw th;
            }
            // A false result means the system did not bind, so the entry is removed and a later
            // unbind goes straight to unbindService.
            if (!bindService) {
                this.connections.remove(serviceConnection, serviceConnection);
                return false;
            }
            return bindService;
        }
        // A non-null executor selects the bindService overload whose connection callbacks run on
        // that executor instead of the main thread.
        if (executor != null) {
            return context.bindService(intent, i, executor, serviceConnection);
        } else {
            return context.bindService(intent, serviceConnection, i);
        }
    }
}
