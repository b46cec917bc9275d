package com.android.launcher3.allapps.search;

import com.android.launcher3.util.ComponentKey;

import java.util.ArrayList;
import java.util.List;

/** The search bar of the app list; here only its result callbacks. */
public class AllAppsSearchBarController {

    /** Receives the results of an app search. */
    public interface Callbacks {
        void onSearchResult(String query, ArrayList<ComponentKey> apps, List<String> suggestions);

        void clearSearchResult();

        void onSearchBarFocusChanged(boolean focused);

        void onQueryChanged(String query);

        boolean onSubmitSearch();
    }
}
