package extensions

import app.utils.ResultUtils
import com.android.weather.domain.models.CurrentLocation
import com.android.weather.domain.models.LastLocation

/** The geo answer's place as the stored LastLocation (ResultUtils.toLastLocation). */
fun CurrentLocation.toLastLocation(): LastLocation = ResultUtils.toLastLocation(this)
