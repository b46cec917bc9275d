package app.search2;

import app.perf.AppSearchUtils;
import com.welrovan.android.search.db.SearchDB;
import daoholder.DaoHolder;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The search database's lazy holder (SearchRepository.databaseLazy): daoProvider opens SearchDB on first use. */
public final class DeliverBlock {
    public final Lazy daoProvider = LazyKt.lazy(() -> new DaoHolder(SearchDB.getInstance(AppSearchUtils.getAppContext()).searchDao()));
}
