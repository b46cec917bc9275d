/*
 * Runs as a coroutine body with one synchronous write, no suspension point and no failure branch,
 * so any exception from the save reaches the caller instead of becoming an Either.Error.
 */
package location

import app.datastore.PreferencesAccess
import com.android.weather.domain.models.LastLocation
import com.android.weather.domain.models.LastLocationJsonAdapter
import com.app.retrofit.network.response.Either
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** SaveAppLocationUseCase's body: keeps the place as the app's location (pref `last_location`, LastLocation JSON). */
class SaveLocationCoroutine(
    private val useCase: SaveAppLocationUseCase,
    private val location: LastLocation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A new Moshi and adapter are built on every call.
        PreferencesAccess.saveString("last_location", LastLocationJsonAdapter(Moshi.Builder().build()).toJson(location))
        return Either.Success(location)
    }
}
