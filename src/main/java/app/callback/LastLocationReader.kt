/*
 * Loads the last stored location from preferences as JSON and wraps it in a success result,
 * falling back to an empty LastLocation when parsing yields null.
 */
package app.callback

import app.datastore.PreferencesAccess
import com.android.weather.domain.models.LastLocation
import com.app.retrofit.network.response.Either
import serialization.provideMoshi as jsonConverter

object LastLocationReader {
    suspend fun read(): Either<LastLocation> {
        val json = PreferencesAccess.getStore().readString("last_location", "")
        // Missing or empty JSON skips parsing and yields a default LastLocation.
        val location = if (json != null && json.isNotEmpty()) {
            val parsed = jsonConverter().adapter<Any>(LastLocation::class.java, emptySet<Annotation>(), null).fromJson(json) as LastLocation?
            parsed ?: LastLocation()
        } else {
            LastLocation()
        }
        return Either.Success(location)
    }
}
