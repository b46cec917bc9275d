/*
 * Hands out one of several news-feed objects from a single Provider class. The int type picks the
 * branch, and the one wrapped provider supplies whatever input that branch needs. Each get call
 * does the work again, since nothing is cached here.
 */
package app.di.provider;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.room.Room;

import com.welrovan.android.newsfeed.data.db.NewsDB;

import api.ApiServiceImpl;


import dagger.internal.Preconditions;

import dao.ArticleDao;
import dao.FavoriteDao;
import dao.SourceDao;

import di.module.Intrinsics;

import javax.inject.Provider;

public final class DatabaseProvider implements Provider {
  public final int type;

  public final NewsModule module;

  /**
   * Despite its name, this provider supplies a Context for types 0 and 4, a NewsDB for types 1, 3
   * and 5, and a plain Object for the two service branches.
   */
  public final Provider contextProvider;

  public DatabaseProvider(final NewsModule module, final Provider contextProvider,
      final int type) {
    this.type=type;
    this.module=module;
    this.contextProvider=contextProvider;
  }

  @Override
  public Object get() {
    // Any type outside 0 to 5, not only 6, falls through to the default branch.
    switch (type) {
      case 0:
        return getRoomDatabase();

      case 1:
        return getArticleDao();

      case 2:
        return getNewsService();

      case 3:
        return getSourceDao();

      case 4:
        return getSharedPreferences();

      case 5:
        return getFavoriteDao();

      default:
        return getWeatherService();
    }
  }

  private Object getRoomDatabase() {
    Context context = (Context) contextProvider.get();
    Intrinsics.checkNotNullParameter(context, "context");
    // fallbackToDestructiveMigration lets Room drop and rebuild the news_db tables, losing their
    // rows, when no migration path to the current version exists. Each call builds a new database
    // instance.
    NewsDB db = Room.databaseBuilder(context, NewsDB.class, "news_db")
        .fallbackToDestructiveMigration().build();
    // Dagger's check throws if the provided value is null, instead of passing null on to the
    // object being injected.
    Preconditions.checkNotNullFromProvides(db);
    return db;
  }

  private Object getArticleDao() {
    NewsDB db = (NewsDB) contextProvider.get();
    Intrinsics.checkNotNullParameter(db, "newsDB");
    ArticleDao dao = db.articleDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  private Object getNewsService() {
    Object newsService = contextProvider.get();
    Intrinsics.checkNotNullParameter(newsService, "newsService");
    return new ApiServiceImpl();
  }

  private Object getSourceDao() {
    NewsDB db = (NewsDB) contextProvider.get();
    Intrinsics.checkNotNullParameter(db, "newsDB");
    SourceDao dao = db.sourceDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  private Object getSharedPreferences() {
    Context context = (Context) contextProvider.get();
    Intrinsics.checkNotNullParameter(context, "context");
    // Returns the package's default preferences file for the supplied context.
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
    return defaultSharedPreferences;
  }

  private Object getFavoriteDao() {
    NewsDB db = (NewsDB) contextProvider.get();
    Intrinsics.checkNotNullParameter(db, "newsDB");
    FavoriteDao dao = db.favoriteDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  private Object getWeatherService() {
    Object weatherService = contextProvider.get();
    Intrinsics.checkNotNullParameter(weatherService, "weatherService");
    return new ApiServiceImpl();
  }
}
