package hotwords;

import android.util.Log;

import java.util.ArrayList;

/**
 * Callback of the hot-words SDK: a hot-word request ends in onSuccess (the Hotword list) or
 * onFailure. HotwordsSdk.report hands it a message with its android.util.Log priority; unless
 * the callback takes it otherwise, the message goes to the log.
 */
public interface ClickAction {
    void onSuccess(ArrayList hotwords);

    void onFailure(Exception exception);

    default void onClick(int priority, String message) {
        Log.println(priority, "HotwordsSdk", message);
    }
}
