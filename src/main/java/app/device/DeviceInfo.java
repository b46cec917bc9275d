/*
 * Holds identifiers for the device and the install, which Gson serializes under the snake_case
 * keys in each annotation. Every field starts as an empty string, so a field that is never set is
 * written as "" rather than omitted. Each setter replaces one value. Two of them take no argument
 * and write fixed constants instead.
 */
package app.device;

import di.module.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DeviceInfo {
    
    @SerializedName("unique_user_id")
    private String uniqueUserId = "";
    
    @SerializedName("affiliate_id")
    private String affiliateId = "";
    
    @SerializedName("fcm_device_id")
    private String fcmDeviceId = "";
    
    @SerializedName("brand")
    private String brand = "";
    
    @SerializedName("model")
    private String model = "";
    
    @SerializedName("os_version")
    private String osVersion = "";
    
    @SerializedName("android_api_level")
    private String androidApiLevel = "";
    
    @SerializedName("build")
    private String build = "";
    
    @SerializedName("application_id")
    private String applicationId = "";

    public final void setAffiliateId(final String affiliateId) {
        this.affiliateId = affiliateId;
    }

    public final void setAndroidApiLevel(final String androidApiLevel) {
        Intrinsics.checkNotNullParameter(androidApiLevel, "<set-?>");
        this.androidApiLevel = androidApiLevel;
    }

    /**
     * The application id is a constant, so callers cannot choose it.
     */
    public final void setClockApplicationId() {
        this.applicationId = "com.example.android.clock.alarm";
    }

    public final void setBrand(final String brand) {
        this.brand = brand;
    }

    /**
     * Build stays "" until this runs and is then always "release".
     */
    public final void setBuildRelease() {
        this.build = "release";
    }

    public final void setFcmDeviceId(final String fcmDeviceId) {
        this.fcmDeviceId = fcmDeviceId;
    }

    public final void setModel(final String model) {
        this.model = model;
    }

    public final void setOsVersion(final String osVersion) {
        this.osVersion = osVersion;
    }

    public final void setUniqueUserId(final String uniqueUserId) {
        this.uniqueUserId = uniqueUserId;
    }
}
