/*
 * Runs blur work on two fixed-size thread pools, both sized from the processor count when the
 * class loads. runBlurTasks hands a list of tasks to the sub-task pool and blocks until all of
 * them finish.
 */
package app.threading;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BlurThreadPool {
    public static final ExecutorService blurExecutor;
    public static final ExecutorService subTaskExecutor;
    public static final int threadCount;

    static {
        int availableProcessors;
        // Example: 8 processors give 4 threads per pool, and any count of 3 or fewer gives 1.
        if (Runtime.getRuntime().availableProcessors() <= 3) {
            availableProcessors = 1;
        } else {
            availableProcessors = Runtime.getRuntime().availableProcessors() / 2;
        }
        threadCount = availableProcessors;
        blurExecutor = Executors.newFixedThreadPool(availableProcessors);
        subTaskExecutor = Executors.newFixedThreadPool(availableProcessors);
    }

    public static void runBlurTasks(ArrayList list) {
        // An empty list returns at once; on interruption the error is logged and the task results
        // are discarded.
        if (list.size() > 0) {
            try {
                subTaskExecutor.invokeAll(list);
            } catch (InterruptedException e) {
                Log.e("f", "invoke blur sub tasks error", e);
            }
        }
    }
}
