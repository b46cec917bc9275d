package app.ads;

import android.app.Application;

import java.util.Map;
import java.util.Set;

public final class AdLoadCoroutine extends O7.i_2 implements U7.c_2 {
    public Object scope;

    public final Map adUnitMap;
    public final Application application;
    public final String adSource;

    public AdLoadCoroutine(Map map, Application application, String str, M7.e_2 completion) {
        super(2, completion);
        this.adUnitMap = map;
        this.application = application;
        this.adSource = str;
    }

    /**
     * Each run gets a fresh instance holding the same map, application and source. The scope
     * argument is kept for invokeSuspend.
     */
    @Override
    public final M7.e_2 create(Object obj, M7.e_2 continuation) {
        AdLoadCoroutine adLoadCoroutine = new AdLoadCoroutine(this.adUnitMap, this.application, this.adSource, continuation);
        adLoadCoroutine.scope = obj;
        return adLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdLoadCoroutine) create((j9.E_2) obj, (M7.e_2) obj2)).invokeSuspend(I7.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        N7.a_2 coroutineSingletons = N7.a_2.COROUTINE_SUSPENDED;
        X4.E_2.U(obj);

        j9.E_2 coroutineScope = (j9.E_2) scope;
        // Creates one AdPreloadCoroutine per map entry and hands each, with the scope, to
        // W6.e_2.I0. An empty map hands over nothing.
        for (Map.Entry entry : (Set<Map.Entry>) adUnitMap.entrySet()){
            W6.e_2.I0(coroutineScope, null, null, new AdPreloadCoroutine(entry, application, adSource, null), 3);
        }
        return I7.v_2.a;
    }
}
