/*
 * Groups a location config, its request state, a session and an enabled flag.
 */
package app.location.config;

import android.support.v4.media.session.i_2;

public final class LocationSnapshot {
    public LocationConfig config = null;
    public LocationRequestState requestState = null;
    public i_2 session = null;
    public boolean enabled = false;
}
