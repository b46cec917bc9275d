// Stands in for Firebase Performance Monitoring's com.google.firebase.perf.util.Timer: it starts on
// the monotonic clock when made and tells how many microseconds have passed since.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class Timer {
    private final long startNanos = System.nanoTime();

    public long getDurationMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanos);
    }
}
