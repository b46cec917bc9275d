/*
 * Immutable pairing of a non-null payload and a non-null priority, with value equality over both;
 * of() fills in Priority.DEFAULT.
 */
package app.event;

public final class Event {

    public final Object payload;

    public final Priority priority;

    /** Creates a new {@link Event} using the given {@code priority}. */
    public Event(Object payload, Priority priority) {
        // Either null throws from the constructor, so no Event ever holds a null field, and equals
        // and hashCode can dereference both freely.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    /** Creates a new {@link Event} using {@link Priority#DEFAULT} priority. */
    public static Event of(Object listener) {
        return new Event(listener, Priority.DEFAULT);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Event) {
            Event e = (Event) obj;
            return payload.equals(e.payload) && priority.equals(e.priority);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The constant square overflows int and wraps. The payload hash is XORed into it, the
        // result is multiplied by 1000003 again, and the priority hash is XORed in last. Enum
        // hashes are identity-based, so the value differs between runs.
        int h = (1000003 * 1000003 ^ payload.hashCode()) * 1000003;
        return priority.hashCode() ^ h;
    }

    @Override
    public String toString() {
        return "Event{" +
                "code=" + null +
                ", payload=" + payload +
                ", priority=" + priority +
                '}';
    }
}
