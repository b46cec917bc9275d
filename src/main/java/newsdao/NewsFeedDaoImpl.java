package newsdao;

import newsdb.NewsFeedDao;
import newsdb.StoryStateDao;

/** The generated implementation NewsDB_Impl hands out for both the NewsFeed and the story-state DAO. */
public final class NewsFeedDaoImpl implements NewsFeedDao, StoryStateDao {
}
