/*
 * Holds injected providers and factories as public fields, and builds a DeliverBlock over a map
 * with one entry keyed by WallpaperViewModel.class.
 */
package di.module;

import app.di.providers.LazyFactory;
import app.response.WallpaperViewModel;
import alarm.viewmodel.AlarmViewModelFactory2;

import java.util.Collections;

public final class ServiceModule implements GestureHandlerFactory {

    public javax.inject.Provider colorProvider;
    public javax.inject.Provider contextProvider;
    public LazyFactory cacheA;
    public LazyFactory cacheB;
    public javax.inject.Provider coordProvider1;
    public javax.inject.Provider coordProvider2;
    public javax.inject.Provider coordProvider3;
    public javax.inject.Provider coordProvider4;
    public javax.inject.Provider auxProvider1;
    public javax.inject.Provider auxProvider2;
    public javax.inject.Provider auxProvider3;
    public AlarmViewModelFactory2 registry;

    /**
     * Only registry is read here; the singleton map is immutable and always has exactly one key,
     * and a null registry is stored as it is.
     */
    public final DeliverBlock buildServiceMap() {
        return new DeliverBlock(
                Collections.singletonMap(WallpaperViewModel.class, this.registry)
        );
    }
}
