package location

import app.callback.CallbackHolder
import app.weather.model.QueryParam
import app.weather3.cacheControl
import com.app.retrofit.network.response.Either
import com.app.retrofit.network.response.ErrorModel
import com.app.retrofit.network.response.Failure
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * GetIpBaseLocationUseCase's body: asks the geo cloud function (GeoCodeService.fetchGeoCode) where
 * the device's IP address is; the GeoData on success, else an Either.Error with the failure's message.
 */
class PrefetchCoroutine(
    private val useCase: GetIpBaseLocationUseCase,
    private val queryParam: QueryParam,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = try {
        Either.Success((useCase.delegate as CallbackHolder).service.fetchGeoCode(cacheControl(queryParam.refresh)))
    } catch (e: Exception) {
        Either.Error(Failure.Other(ErrorModel(null, e.message, e)))
    }
}
