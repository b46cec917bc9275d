package api;

/** The news service the DI graph hands out; the app calls nothing on it. */
public final class ApiServiceImpl {
}
