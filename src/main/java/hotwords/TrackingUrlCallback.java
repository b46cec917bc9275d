package hotwords;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The end of one tracking-URL request of HotwordsManager.trackPopularWord: kind 0 is its success
 * (the status code), kind 1 its failure; each is logged with the URL.
 */
public final class TrackingUrlCallback implements Function1<Object, Unit> {
    public final String url;
    public final int kind;

    public TrackingUrlCallback(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        if (kind == 0) {
            Log.d("HotwordsSdk", "tracking url " + url + ": " + result);
        } else {
            Log.e("HotwordsSdk", "tracking url " + url + " failed: " + result);
        }
        return Unit.INSTANCE;
    }
}
