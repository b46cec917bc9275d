/*
 * Groups Android's coarse and fine location permission names in one array.
 */
package app.location.config;

import android.Manifest;

public abstract class LocationPermissions {
    public static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
}
