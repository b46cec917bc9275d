/*
 * Measures elapsed time with System.nanoTime and prints it in the largest unit with at least one
 * whole count. start() records the tick and is guarded against a second start. elapsed() measures
 * from that tick only while running and returns zero after stop(), since no time is accumulated.
 * toString converts the reading to the unit chooseUnit picks and formats it to four significant
 * digits with a unit suffix.
 */
package app.util2;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MICROSECONDS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.NANOSECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.checks.StateChecks;

public final class Stopwatch {
    public boolean isRunning;
    public long startTick;


    public long elapsed(TimeUnit desiredUnit) {
        // Subtracting two nanoTime readings stays correct even if the counter wraps.
        long elapsedNanos = isRunning ? System.nanoTime() - startTick : 0;
        return desiredUnit.convert(elapsedNanos, NANOSECONDS);
    }

    public void stop() {
        isRunning = false;
    }

    public void start() {
        // Prevents a second start from moving startTick while the watch is running.
        StateChecks.checkStateMessage(!isRunning, "This stopwatch is already running.");
        isRunning = true;
        startTick = System.nanoTime();
    }


    @Override
    public String toString() {
        long nanos = elapsed(NANOSECONDS);

        TimeUnit unit = chooseUnit(nanos);
        // Example: 90,000,000,000 ns chooses MINUTES, and dividing by 60,000,000,000 gives 1.5,
        // printed as 1.500 min.
        double value = (double) nanos / NANOSECONDS.convert(1, unit);

        return formatted(value) + " " + abbreviate(unit);
    }

    private static String formatted(double value) {
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.ROOT, "%.4g", value);
    }

    @SuppressWarnings("deprecation")
    private static TimeUnit chooseUnit(long nanos) {
        if (DAYS.convert(nanos, NANOSECONDS) > 0) {
            return DAYS;
        }
        if (HOURS.convert(nanos, NANOSECONDS) > 0) {
            return HOURS;
        }
        if (MINUTES.convert(nanos, NANOSECONDS) > 0) {
            return MINUTES;
        }
        if (SECONDS.convert(nanos, NANOSECONDS) > 0) {
            return SECONDS;
        }
        if (MILLISECONDS.convert(nanos, NANOSECONDS) > 0) {
            return MILLISECONDS;
        }
        if (MICROSECONDS.convert(nanos, NANOSECONDS) > 0) {
            return MICROSECONDS;
        }
        return NANOSECONDS;
    }

    private static String abbreviate(TimeUnit unit) {
        switch (unit) {
            case NANOSECONDS:
                return "ns";
            case MICROSECONDS:
                return "\u03bcs";
            case MILLISECONDS:
                return "ms";
            case SECONDS:
                return "s";
            case MINUTES:
                return "min";
            case HOURS:
                return "h";
            case DAYS:
                return "d";
            default:
                throw new AssertionError();
        }
    }

}
