/*
 * Holds a single shared dispatcher whose executor posts runnables through
 * MainThreadHandler.handler. It is built in a static initializer, so that handler is read once,
 * when this class first loads.
 */
package app.threading;

import android.os.Handler;

import app.ui.MainThreadHandler;

import dispatch.MainThreadDispatcher;

public final class MainExecutor implements MainThreadDispatcher {
    public static final MainExecutor INSTANCE;
    public HandlerExecutor executor;

    static {
        Handler handler = MainThreadHandler.handler;
        MainExecutor mainExecutor = new MainExecutor();
        mainExecutor.executor = new HandlerExecutor(handler);
        INSTANCE = mainExecutor;
    }
}
