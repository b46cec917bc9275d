/*
 * Receiving side of the fused location provider callback. InterfaceStub checks the descriptor,
 * then dispatchTransaction decodes a SettingsResult for code 1 and hands it to the subclass's
 * onFusedLocationResult.
 */
package app.location.fused;

import android.os.Parcel;

import location.FusedResultCallback;

public abstract class FusedLocationCallbackStub extends InterfaceStub implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel) {
        // Any other code returns false, so the transaction is reported as unhandled.
        if (code != 1) {
            return false;
        }
        // The cast after this line means a concrete subclass must also implement
        // FusedResultCallback, or delivery throws ClassCastException.
        SettingsResult settingsResult = (SettingsResult) ParcelUtils.readParcelable(parcel, SettingsResult.CREATOR);
        ((FusedResultCallback) this).onFusedLocationResult(settingsResult);
        return true;
    }
}
