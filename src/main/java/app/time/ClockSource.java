/*
 * A time source whose now() depends on a type code. Type 0 gives milliseconds since boot from
 * elapsedRealtime, which ignores wall-clock changes, and any other type gives wall-clock epoch
 * milliseconds.
 */
package app.time;

import android.os.SystemClock;

public final class ClockSource implements TimeSource {
    public final int type;

    public ClockSource(int type) {
        this.type = type;
    }

    @Override // app.time.TimeSource
    public final long now() {
        switch (this.type) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
