/*
 * Holds two fixed ints and a mutable timestamp; the constructor takes the timestamp between the
 * two ints, so argument order differs from field order.
 */
package app.model2;

public final class Slot {
    public final int first;
    public final int second;

    public long timestamp;

    public Slot(int first, long timestamp, int second) {
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
