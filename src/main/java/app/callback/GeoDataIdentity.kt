/*
 * Identity mapping that returns the given GeoData unchanged.
 */
package app.callback

import com.android.weather.domain.models.GeoData

class GeoDataIdentity : Function1<GeoData, GeoData> {
    override fun invoke(data: GeoData): GeoData = data
}
