package di.module;

import app.di.providers.LazyFactory;
import app.response.WallpaperViewModel;
import alarm.viewmodel.AlarmViewModelFactory2;

import java.util.Collections;

/**
 * Module holding the providers for gesture handling and exposing the view model factory map.
 */
public final class ServiceModule implements GestureHandlerFactory {

    public x7.b_2 colorProvider;
    public x7.b_2 contextProvider;
    public LazyFactory cacheA;
    public LazyFactory cacheB;
    public x7.b_2 coordProvider1;
    public x7.b_2 coordProvider2;
    public x7.b_2 coordProvider3;
    public x7.b_2 coordProvider4;
    public x7.b_2 auxProvider1;
    public x7.b_2 auxProvider2;
    public x7.b_2 auxProvider3;
    public AlarmViewModelFactory2 registry;

    /**
     * The map holds exactly one entry, so only WallpaperViewModel can be created through it.
     */
    public final DeliverBlock buildServiceMap() {
        return new DeliverBlock(
                Collections.singletonMap(WallpaperViewModel.class, this.registry)
        );
    }
}
