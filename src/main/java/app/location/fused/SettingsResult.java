/*
 * Parcelable wrapper around one Status, read back by FusedLocationCallbackStub for transaction
 * code 1. e() returns the status, and writeToParcel writes it as field 1 between an opening call
 * and a closing call that share a start value.
 */
package app.location.fused;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Q_2;

import safeparcel.ParcelableBase;

public final class SettingsResult extends ParcelableBase implements com.google.android.gms.common.api.l_2 {
    public static final Parcelable.Creator<SettingsResult> CREATOR = new Q_2(7);
    public final Status status;

    public SettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public final Status e() {
        return status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.bumptech.glide.d.C1(20293, parcel);
        com.bumptech.glide.d.v1(parcel, 1, status, flags);
        // The start value returned by the opening call must be handed back here to close the
        // block.
        com.bumptech.glide.d.D1(start, parcel);
    }
}
