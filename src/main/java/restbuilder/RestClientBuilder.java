/*
 * Collects converter factories, an optional HTTP client and a base URL, then build hands them to a
 * Retrofit builder and wraps the Retrofit in a RestClient; baseUrl must be set before build, as
 * Retrofit rejects a null base URL.
 */
package restbuilder;

import http.HttpClient;

import java.util.ArrayList;
import java.util.List;

import rest.RestClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Builds a {@link RestClient}: callers add converter factories, set the HTTP client and the base URL. */
public final class RestClientBuilder {
    public final List<Converter.Factory> converterFactories = new ArrayList<>();

    public HttpClient client;

    private String baseUrl;

    public RestClientBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RestClient build() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        // Without a client, Retrofit uses its default call factory.
        if (client != null) {
            builder.callFactory(client);
        }
        // Retrofit asks factories in the order they were added, so the earliest match wins.
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        return new RestClient(builder.build());
    }
}
