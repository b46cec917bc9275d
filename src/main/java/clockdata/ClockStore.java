package clockdata;

/** The clock's store as the DI graph hands it out; the app calls nothing on it. */
public final class ClockStore {
}
