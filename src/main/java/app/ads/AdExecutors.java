package app.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AdExecutors {
    /**
     * Shared pool of three threads. Further tasks wait in its unbounded queue.
     */
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * The same pool, under the name its Kotlin callers (AdUtils.logAdEvent) use.
     */
    public static final ExecutorService executor = EXECUTOR;
}
