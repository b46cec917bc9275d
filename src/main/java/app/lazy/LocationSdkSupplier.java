package app.lazy;

import com.google.gson.Gson;
import com.lorrovia.app.android.geolocation.model.LocationResponse;

import app.abtest.FeatureFlags;
import kotlin.jvm.functions.Function0;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The initializers of the location lazies: {@link #FACTORY} builds the holder that {@link LazyDefaults} keeps,
 * {@link #LOCATION_SDK} the IP geolocation client that holder creates on first use.
 */
public final class LocationSdkSupplier implements Function0<Object> {
    public static final LocationSdkSupplier FACTORY = new LocationSdkSupplier(0);
    public static final LocationSdkSupplier LOCATION_SDK = new LocationSdkSupplier(1);

    private final int id;

    private LocationSdkSupplier(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        return id == 0 ? new LazyScopeHolder() : new LocationSdk(new OkHttpClient());
    }

    /** IP geolocation: one GET to the remote-config URL {@code geolocation_base_url} with the API key. */
    public static final class LocationSdk {
        private final OkHttpClient client;

        LocationSdk(OkHttpClient client) {
            this.client = client;
        }

        /** Blocking; the result's data is null when the lookup fails or answers no location. */
        public LocationResult getLocationResponse(String key) {
            HttpUrl base = HttpUrl.parse(FeatureFlags.getString("geolocation_base_url"));
            if (base == null) {
                return new LocationResult(null);
            }
            Request request = new Request.Builder().url(base.newBuilder().addQueryParameter("key", key).build()).build();
            try (Response response = client.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return new LocationResult(null);
                }
                return new LocationResult(new Gson().fromJson(body.string(), LocationResponse.class));
            } catch (Exception e) {
                return new LocationResult(null);
            }
        }
    }

    /** The outcome of one lookup. */
    public static final class LocationResult {
        public final LocationResponse data;

        LocationResult(LocationResponse data) {
            this.data = data;
        }
    }
}
