/*
 * Holds the set-as-default screen's image id, headline and subheadline as a Parcelable value
 * object. It is one of the three parts nested inside OnBoardingData's parcel. equals, hashCode and
 * toString use all three fields. writeToParcel emits them in declaration order.
 */
package onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.a_2;

import di.module.Intrinsics;
import app.text.StringUtils;
import parcel.CreatorFactory;

public final class SetAsDefaultScreenData implements Parcelable {
    public static final Parcelable.Creator<SetAsDefaultScreenData> CREATOR = new CreatorFactory(16);
    public final int imageId;
    public final String headline;
    public final String subheadline;

    /**
     * h1 and h2 fill headline and subheadline. The short names are also used in null-check
     * messages and in toString's labels.
     */
    public SetAsDefaultScreenData(int imageId, String h1, String h2) {
        Intrinsics.checkNotNullParameter(h1, "h1");
        Intrinsics.checkNotNullParameter(h2, "h2");
        this.imageId = imageId;
        this.headline = h1;
        this.subheadline = h2;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetAsDefaultScreenData)) {
            return false;
        }
        SetAsDefaultScreenData setAsDefaultScreenData = (SetAsDefaultScreenData) obj;
        return this.imageId == setAsDefaultScreenData.imageId && Intrinsics.areEqual(this.headline, setAsDefaultScreenData.headline) && Intrinsics.areEqual(this.subheadline, setAsDefaultScreenData.subheadline);
    }

    public int hashCode() {
        // Mixes imageId, headline and subheadline in that order with multiplier 31. These are the
        // same fields that equals compares.
        return this.subheadline.hashCode() + a_2.d(this.headline, Integer.hashCode(this.imageId) * 31, 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SetAsDefaultScreenData(imageId=");
        sb.append(this.imageId);
        sb.append(", h1=");
        sb.append(this.headline);
        sb.append(", h2=");
        return StringUtils.appendAndBuild(sb, this.subheadline, ")");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Written inline between the intro data and the fallback data inside OnBoardingData's
        // parcel, so these three values and their order fix where the fallback part begins.
        parcel.writeInt(this.imageId);
        parcel.writeString(this.headline);
        parcel.writeString(this.subheadline);
    }
}
