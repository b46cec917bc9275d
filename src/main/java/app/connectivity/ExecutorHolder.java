/*
 * Holds one process-wide cached thread pool, created when the class loads, which starts threads on
 * demand and reuses idle ones.
 */
package app.connectivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ExecutorHolder {

    public static final ExecutorService executor = Executors
            .newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return executor;
    }
}
