package com.welrovan.android.model;

/** One search the user made: its text and when (epoch milliseconds), as the search history keeps it. */
public final class CustomSearch {
    private final String searchText;
    private final long timeStamp;

    public CustomSearch(String searchText) {
        this(searchText, System.currentTimeMillis());
    }

    public CustomSearch(String searchText, long timeStamp) {
        this.searchText = searchText;
        this.timeStamp = timeStamp;
    }

    public String getSearchText() {
        return searchText;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CustomSearch && ((CustomSearch) other).searchText.equals(searchText)
                && ((CustomSearch) other).timeStamp == timeStamp;
    }

    @Override
    public int hashCode() {
        return searchText.hashCode() * 31 + Long.hashCode(timeStamp);
    }

    @Override
    public String toString() {
        return "CustomSearch(searchText=" + searchText + ", timeStamp=" + timeStamp + ")";
    }
}
