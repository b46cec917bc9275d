/*
 * Keeps a set of listeners and at most one broadcast receiver for the install-status action,
 * registering the receiver while the set is non-empty and unregistering it once the set empties.
 * Callers change listeners first and then call updateReceiverRegistration to bring the
 * registration in line.
 */
package app.notify;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import ch.android.launcher.iconpack.MultiReceiver;

import com.google.android.gms.common.internal.Logger;

import java.util.HashSet;

public final class InstallListenerRegistry {
    public final Context context;
    public final Logger logger;
    public final IntentFilter filter;
    public final HashSet listeners = new HashSet();
    public MultiReceiver receiver = null;

    public InstallListenerRegistry(Context context) {
        Logger logger = new Logger("AppUpdateListenerRegistry", 1);
        IntentFilter intentFilter = new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        this.logger = logger;
        this.filter = intentFilter;
        Context applicationContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        this.context = applicationContext != null ? applicationContext : context;
    }

    public final void updateReceiverRegistration() {
        HashSet hashSet = this.listeners;
        boolean zIsEmpty = hashSet.isEmpty();
        Context context = this.context;
        // Nothing changes when a receiver is already registered for a non-empty set, or when no
        // receiver exists for an empty one.
        if (zIsEmpty || this.receiver != null) {
            if (hashSet.isEmpty() && this.receiver != null) {
                context.unregisterReceiver(this.receiver);
                this.receiver = null;
                return;
            }
            return;
        }
        MultiReceiver multiReceiver = new MultiReceiver(this);
        this.receiver = multiReceiver;
        // API 33 and later use the registerReceiver overload that takes a flags argument.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(multiReceiver, this.filter, 2);
        } else {
            context.registerReceiver(multiReceiver, this.filter);
        }
    }
}
