/*
 * Coroutine body that returns the texts of the latest saved searches from the Room search table.
 * It gets the SearchDaoImpl through SearchRepository's lazy database holder and runs a blocking
 * query with a bound limit. Each row becomes a SearchEntity, then a CustomSearch, then its search
 * text, keeping the query's newest-first order.
 */
package app.hotwords;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.search2.DeliverBlock;
import app.search2.SearchRepository;
import daoholder.DaoHolder;
import searchdb.SearchDaoImpl;
import searchdb.SearchEntity;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welrovan.android.model.CustomSearch;

import java.util.ArrayList;

public final class SearchHistoryLoader extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The arity is passed through as given; create always uses 2.
     */
    public SearchHistoryLoader(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        kotlin.coroutines.Continuation loader = new SearchHistoryLoader(2, completion);
        return loader;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SearchHistoryLoader) this.create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        X4.E_2.U(result);
        SearchRepository repository = SearchRepository.instance;
        // Reading the two lazy values builds the database holder and DAO on first use.
        SearchDaoImpl searchDao = (SearchDaoImpl) ((DaoHolder) ((DeliverBlock) SearchRepository.databaseLazy.getValue()).daoProvider.getValue()).dao;
        searchDao.getClass();
        // The five most recent searches, newest first
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from search ORDER BY timestamp DESC LIMIT ?", 1);
        // Binds 5 to the only placeholder, at index 1. Three stored rows give a three-item list,
        // and an empty table gives an empty list.
        query.bindLong(1, 5);
        RoomDatabase database = searchDao.database;
        // Room rejects this blocking query if a suspending transaction is open on the current
        // thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<SearchEntity> historySearch;
        try {
            int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "searchText");
            // Both column lookups throw if the column is missing, so a changed table schema fails
            // here before any row is read.
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            historySearch = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A null searchText stays null through to the returned list; the timestamp is read
                // as a long.
                String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
                long timestamp = cursor.getLong(timestampIndex);
                historySearch.add(new SearchEntity(text, timestamp));
            }
        } finally {
            // The cursor and query are released even when a column lookup or row read throws.
            cursor.close();
            query.release();
        }

        // Each list is sized from the previous one, so no step grows its array.
        ArrayList<CustomSearch> searchList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(historySearch, 10));
        for (SearchEntity it : historySearch) {
            searchList.add(new CustomSearch(it.text, it.timestamp));
        }

        ArrayList<String> searchTexts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchList, 10));
        for (CustomSearch item : searchList) {
            searchTexts.add(item.getSearchText());
        }
        return searchTexts;
    }
}
