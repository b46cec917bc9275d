package module;

/** Dagger module of the news REST client and the wallpaper repository (see app.di.provider.NetworkProvider); it holds no state. */
public final class AppModule {
}
