package app.sync.watch;

/**
 * Receives stream events; getSequence is the only method here that returns a value.
 */
public interface WatchStreamCallbacks {
    long getSequence();

    void onStatus(WatchStatus status);
    void stopTarget(model.DocumentKey key);
    void addTarget(model.DocumentKey key);
    void handleChange(common.TypeAccessorCache cache);
}
