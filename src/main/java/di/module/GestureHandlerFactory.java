package di.module;

/**
 * The wallpaper screen's part of the DI graph, as the screens look it up: {@link ServiceModule} implements it and
 * hands out the screen's view-model factory (ServiceModule.buildServiceMap).
 */
public interface GestureHandlerFactory {
}
