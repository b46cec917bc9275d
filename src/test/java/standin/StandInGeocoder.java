// Stands in for the device's geocoding service under Robolectric (robolectric.properties names it): Geocoder's reverse
// lookup asks the stand-in server's /geocode/reverse (StandInServer) for the addresses at the point.
package standin;

import android.location.Address;
import android.location.Geocoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered as the Robolectric shadow of Geocoder, so its methods replace the framework's.
 */
@Implements(Geocoder.class)
public class StandInGeocoder {

    /**
     * Reports a geocoder as present, so callers that check availability go on to make the lookup.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        // Host is the loopback address and the port comes from the standin.port system property,
        // 8089 by default; for example, lat 48.5 and lon 2.25 give
        // "/geocode/reverse?lat=48.5&lon=2.25".
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + Integer.getInteger("standin.port", 8089)
                + "/geocode/reverse?lat=" + latitude + "&lon=" + longitude;
        List<Address> addresses = new ArrayList<>();
        try (InputStream in = new URL(url).openStream()) {
            JSONArray list = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Stops at whichever is smaller, the array length or maxResults; a maxResults of 0
            // returns an empty list.
            for (int i = 0; i < list.length() && i < maxResults; i++) {
                JSONObject json = list.getJSONObject(i);
                Address address = new Address(Locale.getDefault());
                // Each address carries the queried point, not coordinates from the response.
                address.setLatitude(latitude);
                address.setLongitude(longitude);
                // Fields missing from the JSON are left null.
                address.setLocality(json.optString("locality", null));
                address.setAdminArea(json.optString("adminArea", null));
                address.setCountryCode(json.optString("countryCode", null));
                address.setCountryName(json.optString("countryName", null));
                addresses.add(address);
            }
        } catch (JSONException e) {
            // Wrapped so callers see only the IOException that the framework method declares;
            // connection errors propagate unchanged.
            throw new IOException(e);
        }
        return addresses;
    }

    /**
     * Applies from API 33 on. It delegates to the blocking overload on the caller's thread, then
     * passes the list to onGeocode or the exception's message to onError.
     */
    @Implementation(minSdk = 33)
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        try {
            listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
        } catch (IOException e) {
            listener.onError(e.getMessage());
        }
    }
}
