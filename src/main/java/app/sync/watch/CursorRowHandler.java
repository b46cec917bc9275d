/*
 * Adapts each cursor row into a LoadingViewHolder.readRow call. Every call receives the same wake
 * lock holder and the same results map given at construction, so results collect across all rows
 * in the caller's map.
 */
package app.sync.watch;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

public final class CursorRowHandler implements sqlite.Consumer {
    public final int type;
    public final LoadingViewHolder handler;
    public final sqlite.WakeLockHolder listener;
    /**
     * This is the caller's HashMap, stored without a copy, so the caller sees every entry readRow
     * adds.
     */
    public final Map results;

    public CursorRowHandler(LoadingViewHolder loadingViewHolder, sqlite.WakeLockHolder wakeLockHolder, HashMap results, int type) {
        this.type = type;
        this.handler = loadingViewHolder;
        this.listener = wakeLockHolder;
        this.results = results;
    }

    /**
     * Casts the consumed value to a Cursor, so only cursors may be passed in. type selects a
     * branch, but each branch makes the identical readRow call.
     */
    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Map results = this.results;
        sqlite.WakeLockHolder wakeLockHolder = this.listener;
        LoadingViewHolder loadingViewHolder = this.handler;
        Cursor cursor = (Cursor) obj;
        // Every variant hands the row to the same reader.
        switch (type) {
            case 0:
                loadingViewHolder.readRow(wakeLockHolder, results, cursor);
                return;
            case 1:
                loadingViewHolder.readRow(wakeLockHolder, results, cursor);
                return;
            default:
                loadingViewHolder.readRow(wakeLockHolder, results, cursor);
                return;
        }
    }
}
