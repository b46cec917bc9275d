package dao;

import java.util.concurrent.Callable;

import searchdb.SearchDaoImpl;

/**
 * The statement SearchRepository.insertQuery runs in a transaction for the search screen's long-press delete
 * (DeleteSearch, DeleteRecentSearch): removes the stored search with this text.
 */
public final class InsertCallable implements Callable<Integer> {
    public final SearchDaoImpl dao;
    public final String searchText;

    public InsertCallable(SearchDaoImpl dao, String searchText) {
        this.dao = dao;
        this.searchText = searchText;
    }

    @Override
    public Integer call() {
        return dao.delete(searchText);
    }
}
