/*
 * Holds the Android context and hotword API client that the fetch action and callbacks read; it
 * keeps no other state.
 */
package app.hotwords2;

import android.content.Context;

import api.HotwordApi;

import source.HotwordSource;

public final class HotwordRepository implements HotwordSource {
    public final Context context;
    public final HotwordApi apiClient;

    public HotwordRepository(Context context, HotwordApi apiClient) {
        this.context = context;
        this.apiClient = apiClient;
    }
}
