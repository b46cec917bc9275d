package app.servertime;

import com.welrovan.android.servertime.ServerTimeResponse;

/**
 * Told the server time once it is fetched, to keep it as the app's install time (app.hotwords.InstallDateTracker),
 * or the last failure's message once the fetch has given up (app.server.time.TimeFetchTask kind 3).
 */
public interface ServerTimeCallback {
    void saveInstallTime(ServerTimeResponse data);

    default void onFailure(String message) {
    }
}
