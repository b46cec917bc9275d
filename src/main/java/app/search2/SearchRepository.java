/*
 * Writes search data to a Room database. A lazily built DeliverBlock supplies a DaoHolder whose
 * dao is a SearchDaoImpl. Each method wraps its write in a callable and passes it to
 * CoroutinesRoom.execute with inTransaction set to true. It forwards the caller's continuation, so
 * both methods follow the suspend calling convention.
 */
package app.search2;

import searchdb.SearchDaoImpl;
import dao.InsertCallable;

import daoholder.DaoHolder;

import kotlin.Lazy;
import kotlin.Unit;

import searchdb.SearchEntity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import runtime.LazyFactory;

import androidx.room.CoroutinesRoom;

import com.welrovan.android.model.CustomSearch;

import java.util.Locale;

import searchdb.RoomQueryTask;

public final class SearchRepository {
    public static final SearchRepository instance = new SearchRepository();
    public static final Lazy databaseLazy = LazyFactory.lazy(ClickAction.DELIVER);

    /**
     * Inserts the raw string unchanged. The result is COROUTINE_SUSPENDED if execute suspended,
     * and Unit otherwise, so a caller never receives the insert's own return value.
     */
    public static Object insertQuery(String str, Continuation continuation) {
        SearchDaoImpl dao = (SearchDaoImpl) ((DaoHolder) ((DeliverBlock) databaseLazy.getValue()).daoProvider.getValue()).dao;
        InsertCallable callable = new InsertCallable(dao, str);
        Object insert = CoroutinesRoom.execute(dao.database, true, callable, continuation);
        return insert == CoroutineSingletons.COROUTINE_SUSPENDED ? insert : Unit.INSTANCE;
    }

    /**
     * The search text is lower-cased with Locale.ROOT, so "Rain" and "RAIN" are both stored as
     * "rain" whatever the device locale. The entity also carries the search's timestamp. The
     * return value follows the same suspended-or-Unit rule as insertQuery.
     */
    public static Object saveSearch(CustomSearch customSearch, Continuation continuation) {
        DaoHolder holder = (DaoHolder) ((DeliverBlock) databaseLazy.getValue()).daoProvider.getValue();
        SearchEntity entity = new SearchEntity(customSearch.getSearchText().toLowerCase(Locale.ROOT), customSearch.getTimeStamp());
        SearchDaoImpl dao = (SearchDaoImpl) holder.dao;
        RoomQueryTask task = new RoomQueryTask(9, dao, entity);
        Object add = CoroutinesRoom.execute(dao.database, true, task, continuation);
        return add == CoroutineSingletons.COROUTINE_SUSPENDED ? add : Unit.INSTANCE;
    }
}
