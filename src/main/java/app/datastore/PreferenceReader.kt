package app.datastore

/** The typed reads of the preferences store that are shared by its implementations. */
interface PreferenceReader {
    suspend fun readInt(key: String, default: Int): Int

    suspend fun readString(key: String, default: String): String
}
