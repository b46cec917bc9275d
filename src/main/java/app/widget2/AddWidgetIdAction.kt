/*
 * Registers a widget ID in the shared list persisted as JSON under weather_widget_ids. While
 * holding the widget's lock, it merges the stored IDs into store.widgetIds, appends the new ID if
 * absent and writes the whole list back.
 */
package app.widget2

import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import com.squareup.moshi.Types
import logging.AppLogger
import serialization.provideMoshi
import java.util.ConcurrentModificationException

class AddWidgetIdAction(
    private val store: BaseWeatherWidget,
    private val widgetId: Int
) {

    suspend operator fun invoke() {

        try {

            store.lock.lock()

            // Re-load current widget IDs
            val idListJson = (PreferencesAccess.getStore() as PreferenceStore).readString("weather_widget_ids", "").ifEmpty { null }

            // An empty stored value is treated as absent, so nothing is merged; loaded IDs are
            // appended without removing duplicates.
            idListJson?.let {
                val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
                val adapter = provideMoshi().adapter<List<Int>>(type)
                adapter.fromJson(idListJson)?.let { loaded ->
                    store.widgetIds.addAll(loaded)
                }
            }

            // Add new widget ID if it doesn't exist
            if (!store.widgetIds.contains(widgetId)) {
                store.widgetIds.add(widgetId)
                val idListJson =
                    provideMoshi()
                        .adapter<List<Int>>(
                            Types.newParameterizedType(
                                List::class.java,
                                Int::class.javaObjectType
                            )
                        )
                        .toJson(store.widgetIds)
                PreferencesAccess.saveString("weather_widget_ids", idListJson)
            }

        } catch (e: ConcurrentModificationException) {
            // The exception is logged and swallowed, so the caller sees a normal return.
            AppLogger.logException(
                BaseWeatherWidget.TAG,
                "getting concurrent modification exception even after acquiring lock",
                e
            )
        } finally {
            // The lock is taken inside the try, so this check avoids unlocking when lock() itself
            // did not complete.
            if (store.lock.isHeldByCurrentThread) {
                store.lock.unlock()
            }
        }
    }

}
