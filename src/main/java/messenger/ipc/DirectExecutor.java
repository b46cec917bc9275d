/*
 * Runs each submitted runnable at once on the calling thread, with no queueing.
 */
package messenger.ipc;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
