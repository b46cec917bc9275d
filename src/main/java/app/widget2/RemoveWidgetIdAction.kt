/*
 * Drops a widget ID from the JSON list stored under weather_widget_ids by reading, editing and
 * rewriting it directly in preferences, without taking any lock or touching an in-memory list.
 */
package app.widget2

import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import com.squareup.moshi.Types
import serialization.provideMoshi

class RemoveWidgetIdAction(
    private val widgetId: Int
) {

    suspend operator fun invoke() {
        // Remove ID from saved list
        val idListJson = (PreferencesAccess.getStore() as PreferenceStore).readString("weather_widget_ids", "").ifEmpty { null }

        idListJson?.let {

            val type = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
            val adapter = provideMoshi().adapter<List<Int>>(type)

            // If the decoded list lacks the ID, nothing is written back.
            adapter.fromJson(idListJson)?.let { loadedList ->

                if (loadedList.contains(widgetId)) {
                    // The decoded list is copied before editing, and remove deletes only the first
                    // match, so [3, 5, 3] minus 3 saves [5, 3].
                    val updatedList = loadedList.toMutableList()
                    updatedList.remove(widgetId)

                    // Save back to store
                    val updatedJson =
                        provideMoshi()
                            .adapter<List<Int>>(
                                Types.newParameterizedType(
                                    List::class.java,
                                    Int::class.javaObjectType
                                )
                            )
                            .toJson(updatedList)
                    PreferencesAccess.saveString("weather_widget_ids", updatedJson)

                }

            }

        }
    }

}
