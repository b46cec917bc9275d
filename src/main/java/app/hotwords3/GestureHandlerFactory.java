package app.hotwords3;

import api.SearchApi;

import kotlin.jvm.functions.Function0;

/**
 * The value of HotwordsManager's lazy factory: the popular-words repository, api.SearchApi.
 */
public final class GestureHandlerFactory implements Function0<Object> {
    public static final GestureHandlerFactory INSTANCE = new GestureHandlerFactory();

    @Override
    public Object invoke() {
        return SearchApi.INSTANCE;
    }
}
