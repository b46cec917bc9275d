/*
 * Groups the intro, set-as-default and fallback screen data into one Parcelable object. All three
 * parts are required at construction. equals, hashCode and writeToParcel delegate to each part in
 * the same fixed order, so the parcel holds the three parts' layouts back to back with nothing
 * marking where one ends.
 */
package onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import di.module.Intrinsics;
import parcel.CreatorFactory;

public final class OnBoardingData implements Parcelable {
    public static final Parcelable.Creator<OnBoardingData> CREATOR = new CreatorFactory(15);
    public final AppIntroData introData;
    public final SetAsDefaultScreenData setDefaultData;
    public final FallBackScreenData fallBackData;

    /**
     * All three parts are null-checked here, which lets hashCode and writeToParcel call into them
     * without further checks.
     */
    public OnBoardingData(AppIntroData appIntroData, SetAsDefaultScreenData setAsDefaultScreenData, FallBackScreenData fallBackScreenData) {
        Intrinsics.checkNotNullParameter(appIntroData, "introData");
        Intrinsics.checkNotNullParameter(setAsDefaultScreenData, "setDefaultData");
        Intrinsics.checkNotNullParameter(fallBackScreenData, "fallBackData");
        this.introData = appIntroData;
        this.setDefaultData = setAsDefaultScreenData;
        this.fallBackData = fallBackScreenData;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBoardingData)) {
            return false;
        }
        OnBoardingData onBoardingData = (OnBoardingData) obj;
        return Intrinsics.areEqual(this.introData, onBoardingData.introData) && Intrinsics.areEqual(this.setDefaultData, onBoardingData.setDefaultData) && Intrinsics.areEqual(this.fallBackData, onBoardingData.fallBackData);
    }

    public int hashCode() {
        // This expands to intro*961 + setDefault*31 + fallBack, with int overflow wrapping. For
        // example, part hashes 1, 2 and 3 give 3 + (2 + 1*31)*31 = 1026.
        return this.fallBackData.hashCode() + ((this.setDefaultData.hashCode() + (this.introData.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "OnBoardingData(introData=" + this.introData + ", setDefaultData=" + this.setDefaultData + ", fallBackData=" + this.fallBackData + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The order intro, set-default, fallback must match the creator's reads, because each
        // part's bytes follow directly after the previous part's.
        this.introData.writeToParcel(parcel, flags);
        this.setDefaultData.writeToParcel(parcel, flags);
        this.fallBackData.writeToParcel(parcel, flags);
    }
}
