/*
 * Deletes one widget's entry from the JSON map stored under weather_widget_id_workspace_position,
 * whose keys are widget IDs and whose values are integers, then saves the shortened map. An empty
 * stored value or a map without that key leaves preferences untouched.
 */
package app.widget2

import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import serialization.provideMoshi as getMoshi
import com.squareup.moshi.Types

class RemoveWorkspacePositionAction(
    private val widgetId: Int
) {

    suspend operator fun invoke() {

        // Remove the widget's entry from the saved position map
        val widgetJson = (PreferencesAccess.getStore() as PreferenceStore).readString("weather_widget_id_workspace_position", "").ifEmpty { null }

        widgetJson?.let {

            // Boxed Integer types are used because generic type arguments must be reference types,
            // not primitives.
            val type =
                Types.newParameterizedType(
                    MutableMap::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType
                )

            val adapter = getMoshi().adapter<MutableMap<Int, Int>>(type)

            adapter.fromJson(widgetJson)?.let {
                // contains on a map checks keys, so this tests for the widget ID, not for a stored
                // position value.
                if (it.contains(widgetId)) {
                    val updatedList = it.toMutableMap()
                    updatedList.remove(widgetId)
                    val updatedJson =
                        getMoshi()
                            .adapter<MutableMap<Int, Int>>(
                                Types.newParameterizedType(
                                    MutableMap::class.java,
                                    Int::class.javaObjectType,
                                    Int::class.javaObjectType
                                )
                            )
                            .toJson(updatedList)
                    PreferencesAccess.saveString(
                        "weather_widget_id_workspace_position",
                        updatedJson
                    )
                }
            }

        }

    }

}
