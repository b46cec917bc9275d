/*
 * Builds either the news REST client or the wallpaper repository, chosen by type, from three
 * wrapped providers whose meaning shifts with the branch. For type 0 they supply the HTTP client,
 * the Gson instance and the news base URL. For any other type they supply a Context, the wallpaper
 * API and its URL path. Each get call builds a new object.
 */
package app.di.provider;

import android.content.Context;

import com.google.gson.Gson;

import converter.GsonConverter;

import http.HttpClient;

import java.util.List;

import module.AppModule;

import di.module.Intrinsics;

import javax.inject.Provider;

import restbuilder.RestClientBuilder;

import wallpaper.WallpaperRepository;

import wallpaperapi.WallpaperApi;

public final class NetworkProvider implements Provider {
  public final int type;

  public final Object module;

  public final Provider okHttpClientProvider;

  public final Provider gsonProvider;

  public final Provider urlProvider;

  public NetworkProvider(final AppModule module, final Provider okHttpClientProvider,
      final Provider gsonProvider, final Provider urlProvider, final int type) {
    this.type=type;
    this.module=module;
    this.okHttpClientProvider=okHttpClientProvider;
    this.gsonProvider=gsonProvider;
    this.urlProvider=urlProvider;
  }

  @Override
  public Object get() {
    switch (type) {
      case 0:
        return getNewsRetrofit();

      default:
        return getWallpaperRetrofitRepository();
    }
  }

  private Object getNewsRetrofit() {
    // All three providers are read before any null check, so each one's get runs even when an
    // earlier value turns out to be null.
    HttpClient client = (HttpClient) okHttpClientProvider.get();
    Gson gson = (Gson) gsonProvider.get();
    String url = (String) urlProvider.get();
    Intrinsics.checkNotNullParameter(client, "okHttpClient");
    Intrinsics.checkNotNullParameter(gson, "gson");
    Intrinsics.checkNotNullParameter(url, "newsBaseUrl");
    RestClientBuilder builder = new RestClientBuilder();
    GsonConverter converter = new GsonConverter(gson);
    ((List) builder.converterFactories).add(converter);
    builder.client = client;
    builder.baseUrl(url);
    return builder.build();
  }

  private Object getWallpaperRetrofitRepository() {
    // In this branch the field named okHttpClientProvider supplies the Context and gsonProvider
    // supplies the WallpaperApi. If the providers are wired as for type 0, these casts fail with
    // ClassCastException.
    Context context = (Context) okHttpClientProvider.get();
    WallpaperApi api = (WallpaperApi) gsonProvider.get();
    String path = (String) urlProvider.get();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(api, "apiService");
    Intrinsics.checkNotNullParameter(path, "wallpaperApiUrlPath");
    return new WallpaperRepository(context, api, path);
  }
}
