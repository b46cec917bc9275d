/*
 * Builds one custom analytics event and sends it through SearchAnalytics. The event name is prefix
 * followed directly by name. Each of the four optional strings becomes a property only when it is
 * not null, under the keys eventsrc, strvalue, strvalue2 and strvalue3.
 * WallpaperViewModel.logEvent launches this block on the IO dispatcher with prefix "wallpaper" and
 * a null source.
 */
package app.response;

import kotlin.Unit;

import com.welrovan.android.model.CustomAnalyticsEvent;

import app.analytics.SearchAnalytics;

public final class LogEventJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String prefix;
    public final String name;
    public final String source;
    public final String value;
    public final String value2;
    public final String value3;

    public LogEventJob(String prefix, String name, String source, String value, String value2, String value3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.prefix = prefix;
        this.name = name;
        this.source = source;
        this.value = value;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        String value2 = this.value2;
        String value3 = this.value3;
        return new LogEventJob(prefix, name, source, value, value2, value3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and not kept; the new copy carries the six strings and
        // the given continuation.
        LogEventJob job = (LogEventJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);
        // No separator is added: prefix "wallpaper" and name "_image_applied" give
        // "wallpaper_image_applied".
        CustomAnalyticsEvent newEvent = CustomAnalyticsEvent.Event.newEvent(prefix + name);
        String source = this.source;
        // A null value leaves its key out of the event entirely.
        if (source != null) {
            newEvent.addProperty("eventsrc", source);
        }
        String value = this.value;
        if (value != null) {
            newEvent.addProperty("strvalue", value);
        }
        String value2 = this.value2;
        if (value2 != null) {
            newEvent.addProperty("strvalue2", value2);
        }
        String value3 = this.value3;
        if (value3 != null) {
            newEvent.addProperty("strvalue3", value3);
        }
        di.module.Intrinsics.checkNotNull(newEvent);
        SearchAnalytics.sendCustomEvent(newEvent);
        return Unit.INSTANCE;
    }
}
