/*
 * Tracks the callbacks registered with the fused location service and keeps the service in step
 * with them. requestUpdates reuses or creates one LocationCallbackStub per listener key, stores
 * it, and sends a request carrying that stub. clearAll releases the values of the other two maps
 * and sends a removal request for every stored stub. disconnect sends transaction 12 only while
 * the connected flag is set. Each map is guarded by synchronizing on itself. The client provider
 * is always the ExecutorLock from the constructor, which supplies the service and the connection
 * checks.
 */
package app.location.fused;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Collection;
import java.util.HashMap;

import api.ListenerRegistration;
import location.FusedResultCallback;
import util.Listeners;

public final class LocationRequestManager {
    public final ClientProvider clientProvider;
    public final Context context;
    /**
     * clearAll passes each value to Listeners.release before emptying the map.
     */
    public final HashMap callbacks = new HashMap();
    /**
     * Maps a listener key to the stub sent to the service, so repeated requests for the same
     * listener reuse one binder.
     */
    public final HashMap listeners = new HashMap();
    public final HashMap pendingCallbacks = new HashMap();
    /**
     * disconnect does nothing while this is false and resets it after a successful send.
     */
    public boolean connected = false;

    public LocationRequestManager(Context context, ExecutorLock executorLock) {
        this.context = context;
        this.clientProvider = executorLock;
    }

    public final void clearAll() throws RemoteException {
        synchronized (this.callbacks) {
            for (Object callback : this.callbacks.values()) {
                Listeners.release(callback);
            }
            this.callbacks.clear();
        }

        // The lock is held while each removal is sent, so requestUpdates cannot insert a stub
        // between the removals and clear().
        synchronized (this.listeners) {
            for (LocationCallbackStub next : (Collection<LocationCallbackStub>) this.listeners.values()) {
                if (next != null) {
                    FusedLocationService fusedLocationService = ((ExecutorLock) this.clientProvider).getLocationService();
                    // Each non-null stub is wrapped by forRemoval with a null second argument and
                    // sent as transaction 59.
                    LocationRequestParcel requestParcel = LocationRequestParcel.forRemoval(next, null);
                    ((FusedLocationServiceProxy) fusedLocationService).sendRequest(requestParcel);
                }
            }
            this.listeners.clear();
        }

        synchronized (this.pendingCallbacks) {
            for (Object callback : this.pendingCallbacks.values()) {
                Listeners.release(callback);
            }
            this.pendingCallbacks.clear();
        }
    }

    public final void requestUpdates(LocationRequest2 request, ListenerRegistration listenerHolder, FusedResultCallback callback) throws RemoteException {
        ((ExecutorLock) this.clientProvider).verifyConnected();
        LocationCallbackStub locationCallbackStub = null;
        synchronized (this.listeners) {
            // Example: two calls with the same listenerHolder.key get the same stub; the second
            // put stores it again, and the service receives the same binder twice.
            LocationCallbackStub stub = (LocationCallbackStub) this.listeners.get(listenerHolder.key);
            if (stub == null) {
                stub = new LocationCallbackStub(listenerHolder);
            }
            locationCallbackStub = stub;
            this.listeners.put(listenerHolder.key, stub);
        }
        FusedLocationService fusedLocationService = ((ExecutorLock) this.clientProvider).getLocationService();
        // The request is built and sent after the lock is released, so the remote call does not
        // block other users of the map.
        LocationRequestParcel requestParcel = new LocationRequestParcel(1, request, null, null, locationCallbackStub, callback);
        ((FusedLocationServiceProxy) fusedLocationService).sendRequest(requestParcel);
    }

    public final void disconnect() throws RemoteException {
        if (this.connected) {
            ExecutorLock executorLock = (ExecutorLock) this.clientProvider;
            executorLock.verifyConnected();
            FusedLocationServiceProxy fusedLocationServiceProxy = (FusedLocationServiceProxy) executorLock.getLocationService();
            fusedLocationServiceProxy.getClass();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(fusedLocationServiceProxy.descriptor);
            int marker = ParcelUtils.MARKER;
            // The int 0 is the only argument of transaction 12.
            parcel.writeInt(0);
            fusedLocationServiceProxy.call(12, parcel);
            // Cleared only after the call returns, so a RemoteException leaves connected true and
            // a later disconnect sends again.
            this.connected = false;
        }
    }
}
