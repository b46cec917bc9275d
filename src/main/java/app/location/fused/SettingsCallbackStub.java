/*
 * Receiving side of the settings callback: code 1 is decoded as a SettingsCheckResult and handed
 * to setResult, and other codes are rejected.
 */
package app.location.fused;

import android.os.Parcel;

import location.SettingsCheckResult;

public abstract class SettingsCallbackStub extends InterfaceStub {
    public SettingsCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel) {
        if (code != 1) {
            return false;
        }
        // Instances must be SettingsResultHolder, or the cast on delivery throws
        // ClassCastException.
        SettingsCheckResult result = (SettingsCheckResult) ParcelUtils.readParcelable(parcel, SettingsCheckResult.CREATOR);
        ((SettingsResultHolder) this).setResult(result);
        return true;
    }
}
