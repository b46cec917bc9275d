package pagesdao;

import newsdb.PagesDao;

/** The generated implementation of the Pages DAO. */
public final class PagesDaoImpl implements PagesDao {
}
