/*
 * Reads typed values from one Preferences DataStore file, "app_preference", opened through the
 * Context in contextRef. Each read resolves the DataStore from that context, takes its current
 * snapshot and looks the name up under a key of the requested type, so callers must set contextRef
 * before reads can return stored values.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import java.lang.ref.WeakReference

class PreferenceStore : PreferenceReader {

    // Held weakly; every read falls back to its default while no context is set.
    var contextRef: WeakReference<Context>? = null

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope or its siblings, and
     * work launched here starts on the main thread.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(
        SupervisorJob().plus(
            Dispatchers.Main
        )
    )

    fun getContext(): Context? {
        return contextRef?.get()
    }

    /**
     * The JvmName gives the extension getter its own JVM name, and the empty migration list means
     * no migration runs when the file is opened.
     */
    @get:JvmName("appPreferenceDataStore")
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "app_preference",
        produceMigrations = { listOf() }
    )

    fun getDataStore(context: Context): DataStore<Preferences> = context.dataStore

    suspend fun readBoolean(key: String, default: Boolean): Boolean {
        val context = getContext() ?: return default
        val dataStore = context.dataStore
        // first() suspends until the stored data is loaded and then stops collecting, so each read
        // sees a one-time snapshot; for example, readBoolean("x", true) yields true when "x" was
        // never written.
        val preferences = dataStore.data.first()
        return preferences[booleanPreferencesKey(key)] ?: default
    }

    override suspend fun readInt(key: String, default: Int): Int {
        val context = getContext() ?: return default
        val dataStore = context.dataStore
        val preferences = dataStore.data.first()
        return preferences[intPreferencesKey(key)] ?: default
    }

    override suspend fun readString(key: String, default: String): String {
        val context = getContext() ?: return default
        val dataStore = context.dataStore
        val preferences = dataStore.data.first()
        return preferences[stringPreferencesKey(key)] ?: default
    }
}
