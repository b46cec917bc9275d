/*
 * Mutable record of a location request's flags, last update time in milliseconds and current
 * request; all start false, zero or null.
 */
package app.location.config;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestState {
    public boolean permissionGranted = false;
    public boolean providerEnabled = false;
    public boolean requestingUpdates = false;
    public boolean backgroundMode = false;
    public boolean fromCache = false;
    public long lastUpdateMillis = 0;
    public LocationRequest locationRequest = null;
}
