package daoholder;

import searchdb.SearchDao;

/** The search database's DAO as SearchRepository and SearchHistoryLoader reach it (DeliverBlock.daoProvider). */
public final class DaoHolder {
    public final SearchDao dao;

    public DaoHolder(SearchDao dao) {
        this.dao = dao;
    }
}
