package newsdb;

import dao.FavoriteDao;

/** Room DAO of the story tables news_story_config and story_child_state. */
public interface StoryStateDao extends FavoriteDao {
}
