/*
 * Holds the data for a fallback screen: an image id, a top text and an array of feature strings,
 * as a Parcelable value object. equals, hashCode and toString cover all three fields.
 * writeToParcel stores them in the order image id, text, array.
 */
package onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.a_2;

import java.util.Arrays;

import di.module.Intrinsics;
import parcel.CreatorFactory;

public final class FallBackScreenData implements Parcelable {
    public static final Parcelable.Creator<FallBackScreenData> CREATOR = new CreatorFactory(13);
    public final int imageId;
    public final String topText;
    public final String[] featuresList;

    /**
     * The parameter order (text, array, image id) differs from the field order and from the parcel
     * write order, so match arguments by name, not position.
     */
    public FallBackScreenData(String topText, String[] featuresList, int imageId) {
        Intrinsics.checkNotNullParameter(topText, "topText");
        Intrinsics.checkNotNullParameter(featuresList, "featuresList");
        this.imageId = imageId;
        this.topText = topText;
        this.featuresList = featuresList;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallBackScreenData)) {
            return false;
        }
        FallBackScreenData fallBackScreenData = (FallBackScreenData) obj;
        return this.imageId == fallBackScreenData.imageId && Intrinsics.areEqual(this.topText, fallBackScreenData.topText) && Intrinsics.areEqual(this.featuresList, fallBackScreenData.featuresList);
    }

    public int hashCode() {
        // Arrays.hashCode and Arrays.toString (below) use the array's contents, not its identity.
        // For example, two separate arrays holding the same strings give the same hash.
        return Arrays.hashCode(this.featuresList) + a_2.d(this.topText, Integer.hashCode(this.imageId) * 31, 31);
    }

    public String toString() {
        return "FallBackScreenData(imageId=" + this.imageId + ", topText=" + this.topText + ", featuresList=" + Arrays.toString(this.featuresList) + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The reader must take an int, a string, then a string array, in exactly this order.
        // writeStringArray records the array length before the elements.
        parcel.writeInt(this.imageId);
        parcel.writeString(this.topText);
        parcel.writeStringArray(this.featuresList);
    }
}
