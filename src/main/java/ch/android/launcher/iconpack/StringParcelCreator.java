/*
 * Rebuilds StringParcel instances from parcels written by StringParcel.writeToParcel, and creates
 * arrays of them at the requested size.
 */
package ch.android.launcher.iconpack;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class StringParcelCreator implements Parcelable.Creator{

    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");

        // Ensures the registry class is initialized
        Object companion = IconPackRegistry.Companion;

        String readString = parcel.readString();
        // A null string in the parcel fails here instead of producing a StringParcel with a null
        // value.
        Intrinsics.checkNotNull(readString);
        return new StringParcel(readString);
    }

    public final Object[] newArray(int i) {
        return new StringParcel[i];
    }
}
