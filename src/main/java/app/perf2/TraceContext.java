/*
 * Holds a trace name and config, a static logger shared by all instances, and a cache field that
 * the constructor leaves null.
 */
package app.perf2;

import app.perf.PerfLogger;
import app.perf.cache.TraceCache;
import app.perf.source.PerfConfig;

public final class TraceContext {
    public static final PerfLogger LOGGER = PerfLogger.getInstance();
    public TraceCache cache;
    public final String name;
    public final PerfConfig config;

    public TraceContext(PerfConfig config, String name) {
        this.name = name;
        this.config = config;
    }
}
