package ads;

import java.util.LinkedHashMap;

/**
 * The ad configs by name that the banners' paid-event listener (SwitchingCallback.onPaidEvent) reads; the first
 * commit has no class that fills it, so it stays empty.
 */
public final class AdConfig {
    public static final LinkedHashMap configs = new LinkedHashMap();
}
