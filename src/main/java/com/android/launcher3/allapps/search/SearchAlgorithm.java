package com.android.launcher3.allapps.search;

/** An app-drawer search: finds the results for a query and hands them to the search bar's callbacks. */
public interface SearchAlgorithm {
    void doSearch(String query, AllAppsSearchBarController.Callbacks callback);

    /** Drops the pending searches' results; with interruptActiveRequests also those under way. */
    void cancel(boolean interruptActiveRequests);
}
