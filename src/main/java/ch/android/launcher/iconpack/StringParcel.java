/*
 * Wraps one icon id string as a Parcelable whose equality and hash follow that string. CREATOR
 * rebuilds it from a parcel.
 */
package ch.android.launcher.iconpack;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class StringParcel implements Parcelable {

    public static final StringParcelCreator CREATOR = new StringParcelCreator();

    public StringParcel(String iconId) {
        // Ensures the registry class is initialized
        Object companion = IconPackRegistry.Companion;

        this.value = iconId;
    }

    public final String value;

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        // Any object that is not a StringParcel is treated as null, so comparing with another type
        // gives false for a non-null value.
        if (!(obj instanceof StringParcel)) {obj = null;}

        StringParcel stringParcel = (StringParcel) obj;
        return Intrinsics.areEqual(stringParcel != null ? stringParcel.value : null, this.value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Only the value is written, and StringParcelCreator reads that single string back.
        parcel.writeString(this.value);
    }
}
