/*
 * Retrofit API that fetches the current geo code, with the Cache-Control header chosen by the
 * caller.
 */
package weather.api

import com.android.weather.domain.models.GeoData
import retrofit2.http.GET
import retrofit2.http.Header

interface GeoCodeService {
    @GET("GetCurrGeoCode")
    suspend fun fetchGeoCode(@Header("Cache-Control") cacheControl: String): GeoData
}
