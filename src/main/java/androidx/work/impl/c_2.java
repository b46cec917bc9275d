package androidx.work.impl;

import com.android.launcher3.allapps.search.AllAppsSearchBarController;

import java.util.ArrayList;
import java.util.List;

/**
 * A posted step of the app drawer's search; kind 0 hands a finished search (query, app keys, web
 * suggestions) to the search bar's callbacks (app.launcher.AppSearchAlgorithm).
 */
public final class c_2 implements Runnable {
    private final Object target;
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public c_2(Object target, Object first, Object second, Object third, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 0) {
            ((AllAppsSearchBarController.Callbacks) target).onSearchResult((String) first,
                    new ArrayList<>((List) second), (List<String>) third);
        }
    }
}
