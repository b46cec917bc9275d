/*
 * Starts one AdPreloadCoroutine per ad unit entry in the coroutine scope it runs in, giving each
 * the entry, the application and adSource. create binds a scope by copying the captured values
 * into a new instance, invoke runs that instance once, and invokeSuspend does the launching.
 */
package app.ads;

import android.app.Application;

import java.util.Map;
import java.util.Set;

public final class AdLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;

    public final Map adUnitMap;
    public final Application application;
    public final String adSource;

    public AdLoadCoroutine(Map map, Application application, String str, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.adUnitMap = map;
        this.application = application;
        this.adSource = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        AdLoadCoroutine adLoadCoroutine = new AdLoadCoroutine(this.adUnitMap, this.application, this.adSource, continuation);
        // The scope given to create is kept here for invokeSuspend to launch into.
        adLoadCoroutine.scope = obj;
        return adLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdLoadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);

        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        // Each launch gets the map entry as it is. An empty map launches nothing, and in every
        // case the body returns Unit after the loop, never the suspended marker.
        for (Map.Entry entry : (Set<Map.Entry>) adUnitMap.entrySet()){
            di.module.Intrinsics.launch(coroutineScope, null, null, new AdPreloadCoroutine(entry, application, adSource, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
