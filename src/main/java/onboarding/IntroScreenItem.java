/*
 * Holds one carousel page: an image id plus three strings, stored as headline, subheadline and
 * footnote. Instances are written inline, one after another, by AppIntroData's writeToParcel. So
 * the four values written here, in this order, are the whole per-item layout that a reader of that
 * list must consume.
 */
package onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.a_2;

import di.module.Intrinsics;
import app.text.StringUtils;
import parcel.CreatorFactory;

public final class IntroScreenItem implements Parcelable {
    public static final Parcelable.Creator<IntroScreenItem> CREATOR = new CreatorFactory(14);
    public final int imageId;
    public final String headline;
    public final String subheadline;
    public final String footnote;

    /**
     * The parameters h1, h2 and h3 fill headline, subheadline and footnote. Only the short names
     * appear in null-check messages and in toString.
     */
    public IntroScreenItem(int imageId, String h1, String h2, String h3) {
        Intrinsics.checkNotNullParameter(h1, "h1");
        Intrinsics.checkNotNullParameter(h2, "h2");
        Intrinsics.checkNotNullParameter(h3, "h3");
        this.imageId = imageId;
        this.headline = h1;
        this.subheadline = h2;
        this.footnote = h3;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroScreenItem)) {
            return false;
        }
        IntroScreenItem introScreenItem = (IntroScreenItem) obj;
        return this.imageId == introScreenItem.imageId && Intrinsics.areEqual(this.headline, introScreenItem.headline) && Intrinsics.areEqual(this.subheadline, introScreenItem.subheadline) && Intrinsics.areEqual(this.footnote, introScreenItem.footnote);
    }

    public int hashCode() {
        // Folds imageId, headline, subheadline and footnote in that order with multiplier 31,
        // covering exactly the fields that equals compares.
        return this.footnote.hashCode() + a_2.d(this.subheadline, a_2.d(this.headline, Integer.hashCode(this.imageId) * 31, 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("IntroScreenItem(imageId=");
        sb.append(this.imageId);
        sb.append(", h1=");
        sb.append(this.headline);
        sb.append(", h2=");
        sb.append(this.subheadline);
        sb.append(", h3=");
        // The labels stay h1, h2 and h3 rather than the field names, matching the constructor
        // parameters.
        return StringUtils.appendAndBuild(sb, this.footnote, ")");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // No type marker or length is written, so adding or reordering a field changes the layout
        // that AppIntroData's list reader walks.
        parcel.writeInt(this.imageId);
        parcel.writeString(this.headline);
        parcel.writeString(this.subheadline);
        parcel.writeString(this.footnote);
    }
}
