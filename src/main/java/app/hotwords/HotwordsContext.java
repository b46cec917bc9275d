/*
 * Pairs an Android context with a HotwordsManager as the config source HotwordsInitializer gives
 * the SDK.
 */
package app.hotwords;

import repository.ConfigSource;

import android.content.Context;

public final class HotwordsContext implements ConfigSource {

    public final Context context;
    public final HotwordsManager manager;

    public HotwordsContext(Context context, HotwordsManager manager) {
        this.manager = manager;
        this.context = context;
    }

}
