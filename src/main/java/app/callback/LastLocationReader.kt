package app.callback

import app.datastore.PreferencesAccess
import com.android.weather.domain.models.LastLocation
import com.app.retrofit.network.response.Either
import com.lorrovia.app.android.shared.utils.jsonConverter

object LastLocationReader {
    /**
     * Never fails: missing, empty or unparsable-to-null JSON yields a default LastLocation.
     */
    suspend fun read(): Either<LastLocation> {
        val json = PreferencesAccess.getString("last_location", "")
        val location = if (json != null && json.isNotEmpty()) {
            val parsed = jsonConverter().d(LastLocation::class.java, p7.b_2.a, null).a(json) as LastLocation?
            parsed ?: LastLocation()
        } else {
            LastLocation()
        }
        return Either.Success(location)
    }
}
