/*
 * Loads city maps, appends them to majorCities and then inserts the default cities; when
 * successValue() is null, neither step runs.
 */
package app.clock

import com.app.retrofit.network.response.Either
import com.welrovan.android.fenlerix.data.model.CityMapModel

internal suspend fun FenleRixViewModel.fetchCityMaps() {
    (getAllTimeZonesCityWise.run(Unit) as Either<Array<CityMapModel>>)
        .successValue()
        ?.let {
            majorCities.addAll(it)
            insertDefaultCities()
        }
}
