package http;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The app's HTTP client for the REST services: makes the calls through the OkHttpClient it wraps. */
public final class HttpClient implements Call.Factory {
    public final OkHttpClient okHttpClient;

    public HttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Call newCall(Request request) {
        return okHttpClient.newCall(request);
    }
}
