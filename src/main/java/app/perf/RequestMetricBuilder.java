package app.perf;

/**
 * Collects the timing of one network request for performance monitoring.
 */
public final class RequestMetricBuilder {
    long responseCompletedMicros;

    public void setResponseCompletedMicros(long micros) {
        this.responseCompletedMicros = micros;
    }
}
