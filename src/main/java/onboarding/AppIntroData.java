/*
 * Holds the intro screen's two link strings and its carousel of IntroScreenItem entries as a
 * Parcelable value object. Equality, hashing and text output use all three fields. writeToParcel
 * flattens the list inline so it can travel in a Parcel.
 */
package onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.a_2;

import java.util.ArrayList;
import java.util.List;

import di.module.Intrinsics;
import parcel.CreatorFactory;

public final class AppIntroData implements Parcelable {
    /**
     * Each onboarding class passes a different integer to the shared factory. Whatever this
     * creator reads must follow the field order written in writeToParcel.
     */
    public static final Parcelable.Creator<AppIntroData> CREATOR = new CreatorFactory(12);
    public final String ppLink;
    public final String tpLink;
    public final List<IntroScreenItem> carouselData;

    /**
     * Only the two strings are null-checked. hashCode and writeToParcel both dereference
     * carouselData, so callers must pass a non-null list.
     */
    public AppIntroData(String ppLink, String tpLink, ArrayList<IntroScreenItem> carouselData) {
        Intrinsics.checkNotNullParameter(ppLink, "ppLink");
        Intrinsics.checkNotNullParameter(tpLink, "tpLink");
        this.ppLink = ppLink;
        this.tpLink = tpLink;
        this.carouselData = carouselData;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppIntroData)) {
            return false;
        }
        AppIntroData appIntroData = (AppIntroData) obj;
        return Intrinsics.areEqual(this.ppLink, appIntroData.ppLink) && Intrinsics.areEqual(this.tpLink, appIntroData.tpLink) && Intrinsics.areEqual(this.carouselData, appIntroData.carouselData);
    }

    public int hashCode() {
        // Built from the same three fields that equals compares, so equal objects hash alike.
        return this.carouselData.hashCode() + a_2.d(this.tpLink, this.ppLink.hashCode() * 31, 31);
    }

    public String toString() {
        return "AppIntroData(ppLink=" + this.ppLink + ", tpLink=" + this.tpLink + ", carouselData=" + this.carouselData + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.ppLink);
        parcel.writeString(this.tpLink);
        List<IntroScreenItem> list = this.carouselData;
        // The count goes first so a reader knows how many items follow. An empty list writes just
        // 0, and each item then writes its own fields with no separator.
        parcel.writeInt(list.size());
        for (IntroScreenItem introScreenItem : list) {
            introScreenItem.writeToParcel(parcel, flags);
        }
    }
}
