/*
 * Builds one of three objects from a single wrapped provider, chosen by type: a ContextHolder, a
 * NewsApiService created by a RestClient, or a FeedUseCase over a repository. A new object is
 * created on each get call.
 */
package app.di.provider;

import android.content.Context;

import api.NewsApiService;

import app.widget.ContextHolder;

import di.module.Intrinsics;

import javax.inject.Provider;

import repository.Repository;

import rest.RestClient;

import usecase.FeedUseCase;

public final class ModuleProvider implements Provider {
  public final int type;

  public final Object module;

  /**
   * What this provider must return depends on type: a Context for 0, a RestClient for 1 and a
   * Repository for any other value. A value of the wrong class fails with ClassCastException at
   * the cast.
   */
  public final Provider provider;

  public ModuleProvider(final Object module, final Provider provider, final int type) {
    this.type=type;
    this.module=module;
    this.provider=provider;
  }

  @Override
  public Object get() {
    switch (type) {
      case 0:
        return getContextHolder();

      case 1:
        return getNewsApiService();

      // Every type other than 0 and 1 lands here.
      default:
        return getNewsFeedUseCase();
    }
  }

  private Object getContextHolder() {
    Context context = (Context) provider.get();
    Intrinsics.checkNotNullParameter(context, "context");
    return new ContextHolder(context);
  }

  private Object getNewsApiService() {
    RestClient restClient = (RestClient) provider.get();
    Intrinsics.checkNotNullParameter(restClient, "retrofit");
    Object service = restClient.createService(NewsApiService.class);
    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
    // The created service is handed out to the caller.
    return service;
  }

  private Object getNewsFeedUseCase() {
    Repository repository = (Repository) provider.get();
    Intrinsics.checkNotNullParameter(repository, "repository");
    return new FeedUseCase(repository);
  }
}
