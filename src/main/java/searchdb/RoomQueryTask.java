package searchdb;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The search-history kind (9) of the R8-merged app.alarms.tasks.RoomQueryTask, which SearchRepository.saveSearch
 * runs in a transaction: stores the search (or moves it to its new time).
 */
public final class RoomQueryTask implements Callable<Unit> {
    public final int kind;
    public final SearchDaoImpl dao;
    public final SearchEntity query;

    public RoomQueryTask(int kind, SearchDaoImpl dao, SearchEntity query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Unit call() {
        dao.insert(query.text, query.timestamp);
        return Unit.INSTANCE;
    }
}
