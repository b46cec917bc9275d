package dao;

/** DAO over the story states (tables news_story_config, story_child_state) of the news database, as the DI graph hands it out. Nothing in the app queries it. */
public interface FavoriteDao {
}
