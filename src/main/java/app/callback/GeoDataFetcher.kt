/*
 * Fetches geocoding data through the owner's service, with the HTTP cache policy chosen by the
 * request.
 */
package app.callback

import app.weather.model.QueryParam
import com.android.weather.domain.models.GeoData

class GeoDataFetcher(
    private val owner: CallbackHolder,
    private val request: app.weather.model.QueryParam
) {
    suspend fun fetch(): GeoData {
        val service = owner.service
        // A refresh sends no-cache; otherwise a response 30 minutes fresh, or one day stale, is
        // accepted.
        return if (request.refresh) {
            service.fetchGeoCode("no-cache")
        } else {
            service.fetchGeoCode("public, max-age=1800, max-stale=86400")
        }
    }
}
