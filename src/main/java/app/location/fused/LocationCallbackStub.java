/*
 * Binder callback that receives location results and availability changes. Each one is wrapped in
 * a task and queued on the executor of the ListenerRegistration the callback was built with, so
 * listener delivery runs through that executor.
 */
package app.location.fused;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import api.ListenerRegistration;
import location.LocationCallbackBase;

public final class LocationCallbackStub extends LocationCallbackBase {
    public final ListenerRegistration listenerHolder;

    public LocationCallbackStub(ListenerRegistration listenerHolder) {
        super("com.google.android.gms.location.ILocationCallback");
        this.listenerHolder = listenerHolder;
    }

    public final void onLocationAvailability(LocationAvailability locationAvailability) {
        final ExecutorLock executor = new ExecutorLock(0, locationAvailability);
        ListenerRegistration holder = this.listenerHolder;
        // Calling getClass() throws NullPointerException when no registration was supplied, before
        // any task is built.
        holder.getClass();
        // Both callbacks build the same task type with argument 7; only the wrapped payload
        // differs.
        android.support.v4.media.i_2 background = new android.support.v4.media.i_2(holder, executor, 7);
        holder.executor.execute(background);
    }

    public final void onLocationResult(LocationResult locationResult) {
        // Location results are wrapped directly, while availability changes go through an
        // ExecutorLock first.
        final android.support.v4.media.session.i_2 updates = new android.support.v4.media.session.i_2(locationResult);
        ListenerRegistration holder = this.listenerHolder;
        holder.getClass();
        android.support.v4.media.i_2 backgroundTask = new android.support.v4.media.i_2(holder, updates, 7);
        holder.executor.execute(backgroundTask);
    }
}
