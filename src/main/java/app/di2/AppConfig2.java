/*
 * Holds the Application and four configuration strings in final fields that are set once by the
 * constructor and read by the providers in this package.
 */
package app.di2;

import android.app.Application;

public final class AppConfig2 {
    public final Application application;
    public final String authToken;
    public final String baseUrl;
    public final String flavourName;
    public final String apiKey;

    /**
     * Arguments come in the order application, flavourName, authToken, baseUrl, apiKey, which
     * differs from the field order, so swapping two strings still compiles.
     */
    public AppConfig2(Application application, String flavourName, String authToken, String baseUrl, String apiKey) {
        this.application = application;
        this.flavourName = flavourName;
        this.authToken = authToken;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }
}
