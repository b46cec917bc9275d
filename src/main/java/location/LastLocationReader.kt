package location

import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import com.android.weather.domain.models.LastLocation
import com.android.weather.domain.models.LastLocationJsonAdapter
import com.app.retrofit.network.response.Either
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * GetAppLocationUseCase's body: the app's location (pref `last_location`); never fails, a missing
 * or unreadable value gives an empty LastLocation. (app.callback.LastLocationReader reads the same
 * pref as a Kotlin object; the use case starts it as a coroutine body.)
 */
class LastLocationReader(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val json = (PreferencesAccess.getStore() as PreferenceStore).readString("last_location", "")
        val location = if (json.isEmpty()) null
        else runCatching { LastLocationJsonAdapter(Moshi.Builder().build()).fromJson(json) }.getOrNull()
        return Either.Success(location ?: LastLocation())
    }
}
