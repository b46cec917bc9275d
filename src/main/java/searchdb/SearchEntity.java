package searchdb;

/** One row of the Search table: SearchRepository writes it (as SearchEntity), SearchHistoryLoader reads it (as SearchQueryEntity). */
public final class SearchEntity {
    public final String text;
    public final long timestamp;

    public SearchEntity(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }
}
