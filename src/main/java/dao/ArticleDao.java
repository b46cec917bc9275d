package dao;

/** DAO over the news articles (table NewsFeed) of the news database, as the DI graph hands it out. Nothing in the app queries it. */
public interface ArticleDao {
}
