package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Utility to post to the main thread Handler.
 */
public abstract class MainThreadHandler {
    /**
     * This is created when the class loads and needs the main looper to exist.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
