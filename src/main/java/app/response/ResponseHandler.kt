/*
 * Handles a WallpaperViewModel request result: kind 0 takes a result list, and any other kind
 * takes an Either.Error failure. Both paths post a list to errorLiveData, clear loading, and may
 * set pendingLiveData and log "_API_failure" with the request URL.
 */
package app.response

import states.ErrorType
import com.app.retrofit.network.response.Either
import com.app.retrofit.network.response.IFailure
import java.net.UnknownHostException

class ResponseHandler(private val owner: WallpaperViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<*>
                owner.errorLiveData.postValue(list)
                owner.loading.value = false
                // An empty list is treated as a server error and logged as "empty_response". A
                // non-empty list leaves pendingLiveData unchanged.
                if (list.isEmpty()) {
                    owner.pendingLiveData.postValue(ErrorType.SERVER)
                    WallpaperViewModel.logEvent(owner,
                        "_API_failure",
                        "empty_response",
                        owner.baseUrl + owner.urlPath,
                        null, 0)
                }
            }
            else -> {
                val failure = (value as Either.Error<*>).errorVal as IFailure
                owner.errorLiveData.postValue(emptyList<Any?>())
                owner.loading.value = false
                val exception = failure.errorModel.exception
                val errorState = owner.pendingLiveData
                // A failed host lookup means NO_INTERNET; any other exception, or none, means
                // SERVER.
                if (exception is UnknownHostException) {
                    errorState.postValue(ErrorType.NO_INTERNET)
                } else {
                    errorState.postValue(ErrorType.SERVER)
                }
                // A missing exception or message is logged as an empty string.
                val message = exception?.message ?: ""
                WallpaperViewModel.logEvent(owner, "_API_failure", message, owner.baseUrl + owner.urlPath, null, 0)
            }
        }
    }

}
