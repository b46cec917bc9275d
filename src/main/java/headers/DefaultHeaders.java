package headers;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Log sink of the HTTP logging interceptor built in MiscProvider: each line goes to logcat under
 * the "OkHttp" tag.
 */
public final class DefaultHeaders implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("OkHttp", message);
    }
}
