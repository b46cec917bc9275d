/*
 * Hands out the Application or one of the configuration strings from an AppConfig2, chosen by the
 * kind given at construction. get() sends kind 3 to the Application and every other kind through
 * selectString(), which maps 0 to authToken, 1 to baseUrl, 2 to apiKey and anything else to
 * flavourName.
 */
package app.di2;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import android.app.Application;

public final class ConfigStringProvider implements Provider {
    public final int kind;
    public final AppConfig2 config;

    public ConfigStringProvider(AppConfig2 appConfig, int kind) {
        this.kind = kind;
        this.config = appConfig;
    }

    /**
     * Each branch runs Dagger's checkNotNullFromProvides, so a null config field throws
     * NullPointerException at injection time instead of reaching the consumer; for example, kind 4
     * falls to the default and returns flavourName.
     */
    public final String selectString() {
        int kind = this.kind;
        AppConfig2 appConfig = this.config;
        switch (kind) {
            case 0:
                String authToken = appConfig.authToken;
                Preconditions.checkNotNullFromProvides(authToken);
                return authToken;
            case 1:
                String baseUrl = appConfig.baseUrl;
                Preconditions.checkNotNullFromProvides(baseUrl);
                return baseUrl;
            case 2:
                String apiKey = appConfig.apiKey;
                Preconditions.checkNotNullFromProvides(apiKey);
                return apiKey;
            default:
                String flavourName = appConfig.flavourName;
                Preconditions.checkNotNullFromProvides(flavourName);
                return flavourName;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return selectString();
            case 1:
                return selectString();
            case 2:
                return selectString();
            // Only kind 3 skips selectString; it returns the Application, which gets the same null
            // check.
            case 3:
                Application application = this.config.application;
                Preconditions.checkNotNullFromProvides(application);
                return application;
            default:
                return selectString();
        }
    }
}
