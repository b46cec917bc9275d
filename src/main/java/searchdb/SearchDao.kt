package searchdb

/** Reads and writes the Search table of SearchDB; texts are stored lower-case, one row per text. */
interface SearchDao {
    /** Adds the search, or moves it to the given time when the text is already stored. */
    fun insert(searchText: String, timeStamp: Long)

    /** The newest searches first, at most [limit]; only those starting with [prefix] when it is not empty. */
    fun getRecent(prefix: String, limit: Int): List<SearchEntity>

    /** Removes the stored search with this text; returns the number of rows removed. */
    fun delete(searchText: String): Int
}
