package app.network2;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

/**
 * Initializer of ApiClient's lazy client holder: a fresh OkHttp builder that the ApiClient
 * constructor then fills with its config.
 */
public final class ClickAction implements Function0<OkHttpClient.Builder> {
    public static final ClickAction INSTANCE = new ClickAction();

    private ClickAction() {
    }

    @Override
    public OkHttpClient.Builder invoke() {
        return new OkHttpClient.Builder();
    }
}
