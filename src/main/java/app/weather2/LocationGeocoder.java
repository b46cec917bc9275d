/*
 * Turns reverse-geocoding results into the weather app's current-location model. addressesToMap
 * reads only the first Address and builds a display line plus its country code. toGeoData wraps
 * that map and the queried coordinates in an Either, which is an error when the map is empty.
 * ReverseGeocodeListener runs the two steps in order when the platform geocoder answers.
 */
package app.weather2;

import app.text.StringUtils;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.connectivity.CommonUtils;

import android.app.Application;
import android.location.Address;

import domain.WeatherLocationSource;

import com.android.weather.domain.models.CurrentLocation;
import com.android.weather.domain.models.GeoData;
import com.app.retrofit.network.response.Either;
import com.app.retrofit.network.response.ErrorModel;
import com.app.retrofit.network.response.Failure;

import java.util.LinkedHashMap;
import java.util.List;

public final class LocationGeocoder implements WeatherLocationSource {
    public final Application application;

    public LocationGeocoder(Application application) {
        this.application = application;
    }

    /**
     * A null or empty list gives an empty map, which toGeoData turns into an error result.
     */
    public static LinkedHashMap addressesToMap(List list) {
        Address address;
        if (list != null) {
            if (list.isEmpty()) {
                return new LinkedHashMap();
            }
            address = (Address) list.get(0);
            String line = "";
            // The line is built from sub-locality, then locality, skipping any part that is null
            // or empty.
            String subLocality = address.getSubLocality();
            if (subLocality != null && subLocality.length() != 0) {
                line = StringUtils.concat(line, address.getSubLocality());
            }
            String locality = address.getLocality();
            if (locality != null && locality.length() != 0) {
                // A comma is added only when both parts are present.
                if (line.length() > 0) {
                    line = line.concat(", ");
                }
                line = StringUtils.append(line, address.getLocality());
            }

            // Example: sub-locality "Soho" and locality "London" give "Soho, London"; with both
            // missing, admin area "Ontario" and country "Canada" give "Ontario, Canada". The
            // fallback needs both of them to be non-empty.
            if (line.length() == 0) {
                String adminArea = address.getAdminArea();
                if (adminArea != null && adminArea.length() != 0) {
                    String countryName = address.getCountryName();
                    if (countryName != null && countryName.length() != 0) {
                        line = StringUtils.join(address.getAdminArea(), ", ", address.getCountryName());
                    }
                }
            }
            // Neither the locality nor the region fallback produced any text.
            if (line.length() == 0) line = "Current Location";
            // These checks run on every non-empty result, whichever branch built the line, and
            // record a tracking event for a missing admin area or country name.
            String adminArea = address.getAdminArea();
            if (adminArea == null || adminArea.length() == 0) {
                CommonUtils.trackEvent$default("geocode_admin_area_null_empty", null, null, null, null, null, 62);
            }
            String countryName = address.getCountryName();
            if (countryName == null || countryName.length() == 0) {
                CommonUtils.trackEvent$default("geocode_country_name_null_empty", null, null, null, null, null, 62);
            }

            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("location_address", line);
            // The country code may be null and is stored as is; toGeoData turns a null into "".
            String countryCode = address.getCountryCode();
            pairs[1] = new Pair("country_code", countryCode);
            // Sized through mapCapacity for the two entries added next.
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
            MapsKt.putAll(map, pairs);
            return map;
        }
        return new LinkedHashMap();
    }

    public static Either toGeoData(LinkedHashMap linkedHashMap, double d, double d2) {
        Either potential;
        // An empty map means no address was found and becomes a Failure.Other with an empty error
        // model.
        if (linkedHashMap.isEmpty()) {
            ErrorModel model = new ErrorModel(null, null, null);
            Failure.Other other = new Failure.Other(model);
            potential = new Either.Error<>(other);
        } else {
            String addr = (String) linkedHashMap.get("location_address");
            if (addr == null) addr = "";
            String cc = (String) linkedHashMap.get("country_code");
            if (cc == null) cc = "";
            // Example: 51.5 and -0.12 give "51.5,-0.12", using Java's default double-to-string
            // formatting.
            String coordinates = d + "," + d2;
            CurrentLocation location = new CurrentLocation(addr, coordinates, cc, "");
            GeoData data = new GeoData(location);
            potential = new Either.Success<>(data);
        }
        return potential;
    }
}
