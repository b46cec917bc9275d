/*
 * Builds a Retrofit service for serviceClass on a lazily created OkHttpClient.Builder. The
 * constructor applies every setting from ApiConfig to that builder, and fetch later takes the
 * Retrofit instance from converterHolder to create the service proxy. All builder settings are
 * made in the constructor, before any fetch call reads converterHolder.
 */
package app.network2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import W6.f_2;

import app.functions.ReceiverLambda;

import retrofit2.Retrofit;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

public final class ApiClient {
    public final Lazy clientHolder;
    public final String baseUrl;
    public final Class serviceClass;
    public final Lazy converterHolder;
    public final boolean debug;
    public final ConverterType convertorType;

    public ApiClient(String baseUrl, Class serviceClass, ApiConfig config, boolean debug, ConverterType convertorType, final int flags) {

        // Bit 8 replaces the passed debug with false and bit 16 replaces convertorType with GSON;
        // for example, flags 24 applies both, and flags 0 keeps the passed values.
        if ((flags & 8) != 0) {
            debug = false;
        }
        if ((flags & 16) != 0) {
            convertorType = ConverterType.GSON;
        }
        this.baseUrl = baseUrl;
        this.serviceClass = serviceClass;
        this.debug = debug;
        this.convertorType = convertorType;
        clientHolder = f_2.S(ClickAction.INSTANCE);
        converterHolder = f_2.S(new ReceiverLambda(this, 12));
        List interceptors= config.interceptors;
        Collection collection = interceptors;
        // A null or empty list adds nothing; otherwise interceptors are added in list order as
        // application interceptors.
        if (collection != null && !collection.isEmpty()) {
            for (int index=0;index<interceptors.size();index++) {
                Interceptor interceptor = (Interceptor)interceptors.get(index);
                getClient().addInterceptor(interceptor);
            }
        }
        // A timeout of 0 leaves the builder's own default; other values are in seconds.
        if (config.readTimeout != 0) {
            getClient().readTimeout(config.readTimeout, TimeUnit.SECONDS);
        }

        if (config.connectTimeout != 0) {
            getClient().connectTimeout(config.connectTimeout, TimeUnit.SECONDS);
        }

        if (config.writeTimeout != 0) {
            getClient().writeTimeout(config.writeTimeout, TimeUnit.SECONDS);
        }
        // Always applied, so an ApiConfig that never sets retryOnFailure leaves the field false
        // and turns connection retry off.
        getClient().retryOnConnectionFailure(config.retryOnFailure);
        if (config.cookieJar != null) {
            getClient().cache(config.cookieJar);
        }

        if (config.interceptor != null) {
            // Added as a network interceptor, unlike the list above.
            getClient().addNetworkInterceptor(config.interceptor);
        }
    }

    public final Object fetch() {
        return ((Retrofit) converterHolder.getValue()).create(serviceClass);
    }

    public final OkHttpClient.Builder getClient() {
        return (OkHttpClient.Builder) clientHolder.getValue();
    }
}
