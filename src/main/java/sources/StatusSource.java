package sources;

/**
 * Where the timer tab's ad status comes from: the remote-config flag that allows preloading.
 */
public final class StatusSource {
    public static final StatusSource INSTANCE = new StatusSource();
    public final String preloadFlag = "minusone_preloading_ads_enable";

    private StatusSource() {
    }
}
