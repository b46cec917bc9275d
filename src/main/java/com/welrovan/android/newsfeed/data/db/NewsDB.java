package com.welrovan.android.newsfeed.data.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.ArticleDao;
import dao.FavoriteDao;
import dao.SourceDao;
import newsdb.NewsFeedDao;
import newsdb.PagesDao;
import newsdb.StoryStateDao;

/**
 * The news feed's Room database ("news_db", schema version 5): tables NewsFeed, Pages, news_story_config and
 * story_child_state. Room builds the generated {@link NewsDB_Impl}.
 */
public abstract class NewsDB extends RoomDatabase {

    public abstract NewsFeedDao newsFeedDao();

    public abstract PagesDao pagesDao();

    public abstract StoryStateDao storyStateDao();

    /** The DI provider's name for {@link #newsFeedDao()}. */
    public ArticleDao articleDao() {
        return newsFeedDao();
    }

    /** The DI provider's name for {@link #pagesDao()}. */
    public SourceDao sourceDao() {
        return pagesDao();
    }

    /** The DI provider's name for {@link #storyStateDao()}. */
    public FavoriteDao favoriteDao() {
        return storyStateDao();
    }

    /** Public for the open-helper delegate (app.newsfeed.db.NewsDbOpenHelperDelegate), which lives in another package. */
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }
}
