package clockdata;

/** The clock's data source as the DI graph hands it out; the app calls nothing on it. */
public final class ClockRepository {
}
