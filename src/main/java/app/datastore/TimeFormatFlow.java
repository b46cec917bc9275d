/*
 * Adapts an upstream flow so that each collector receives the time-format preference. collect
 * wraps the downstream collector in a PreferenceFlowAdapter bound to the fixed format key and the
 * 12Hr default.
 */
package app.datastore;

import kotlin.Unit;

public final class TimeFormatFlow implements m9.g_2 {

    public final String defaultFormat;
    public final String formatKey;
    public final m9.g_2 upstream;

    public TimeFormatFlow(m9.g_2 source) {
        upstream = source;
        formatKey = "fenlerix_time_format";
        defaultFormat = "12Hr";
    }

    @Override
    public final Object collect(m9.h_2 collector, kotlin.coroutines.Continuation continuation) {
        Object collect = upstream.collect(new PreferenceFlowAdapter(collector, formatKey, defaultFormat), continuation);
        // Returning the suspension marker lets the caller suspend; any finished result becomes
        // Unit.
        if (collect == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
