package app.di.provider;

/** Dagger module of the news database, its DAOs and the news services (see {@link DatabaseProvider}); it holds no state. */
public final class NewsModule {
}
