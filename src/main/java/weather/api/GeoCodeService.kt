package weather.api

import com.android.weather.domain.models.GeoData
import na.f_2
import na.i_2

interface GeoCodeService {
    @f_2("GetCurrGeoCode")
    suspend fun fetchGeoCode(@i_2("Cache-Control") cacheControl: String): GeoData
}
