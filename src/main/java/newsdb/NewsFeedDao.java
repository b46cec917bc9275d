package newsdb;

import dao.ArticleDao;

/** Room DAO of the NewsFeed table (com.welrovan.android.newsfeed.model.NewsFeed). */
public interface NewsFeedDao extends ArticleDao {
}
