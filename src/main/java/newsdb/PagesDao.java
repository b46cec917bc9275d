package newsdb;

import dao.SourceDao;

/** Room DAO of the Pages table (com.welrovan.android.newsfeed.model.Pages). */
public interface PagesDao extends SourceDao {
}
