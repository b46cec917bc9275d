/*
 * Prepares and starts the list-based hotword request. It resolves the type tag and stores it on
 * the request's AppConfig, then logs an analytics event. It then builds the Retrofit call on the
 * IO dispatcher and enqueues it with HotwordListCallback. HotwordRequestCoroutine reads the stored
 * tag when it builds the request body, so the tag must be set first. An exception thrown while
 * building or enqueuing resumes the continuation with a mapped Failure.
 */
package app.hotwords2

import app.abtest.FeatureFlags
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.parcel.PrefsProvider as PreferenceProvider
import com.app.retrofit.network.response.Either
import com.app.retrofit.network.response.ErrorModel
import com.app.retrofit.network.response.Failure
import com.welrovan.android.hotwords.domain.models.ClientRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.squareup.moshi.JsonDataException as t_2
import retrofit2.HttpException

class HotwordCallCoroutine(
    private val service: HotwordRepository,
    private val clientRequest: ClientRequest,
    private val continuation: Continuation<Any?>
) {

    /** Read the type tag from preferences or fall back to remote config, set it on the AppConfig, then enqueue the call. */
    suspend operator fun invoke() {
        var fromBackend: String? =
            PreferenceProvider.get(service.context)?.preferences?.getString("hotwords_typetag", null)

        // An empty stored value counts as unset, as does a null from a missing preference or a
        // null PreferenceProvider result; either way the remote default is used.
        if (fromBackend.isNullOrEmpty()) {
            fromBackend = FeatureFlags.getString("hotwords_default_typetag")
        }
        clientRequest.appConfig.typeTag = fromBackend

        // Analytics
        val event = AnalyticsEvent("hotword_api_call", null)
        event.putParam(null, "strvalue")
        // The event is sent before the try, so it is logged even when the call cannot be built.
        AnalyticsTracker.trackEvent(event)

        try {
            // Do retrofit on IO thread
            val call = withContext(Dispatchers.IO) {
                HotwordRequestCoroutine(service, clientRequest).execute()
            }.also {
                // The resolved tag is handed to the callback along with the continuation.
                it.enqueue(HotwordListCallback(service, fromBackend, continuation))
            }

            Either.Success(Unit)
        } catch (e: Exception) {
            continuation.resume(Either.Error(errorFor(e)))
        }
    }

    /**
     * Subclass cases come before their parents: SocketTimeoutException and UnknownHostException
     * are IOExceptions, so moving the IOException case above them would report both as
     * Failure.Network. Here t_2 is Moshi's JsonDataException and maps to Failure.Data.
     */
    private fun errorFor(e: Exception): Failure = when (e) {
        is HttpException -> Failure.HttpErrors(
            ErrorModel(
                errorBody = e.response()?.errorBody().toString(),
                errorMessage = e.localizedMessage
            )
        )
        is SocketTimeoutException -> Failure.Timeout(
            ErrorModel(errorMessage = e.localizedMessage, exception = e)
        )
        is UnknownHostException -> Failure.UnknownHost(
            ErrorModel(errorMessage = e.localizedMessage, exception = e)
        )
        is IOException -> Failure.Network(
            ErrorModel(errorMessage = e.localizedMessage)
        )
        is t_2 -> Failure.Data(
            ErrorModel(errorMessage = e.localizedMessage, exception = e)
        )
        else -> Failure.Other(
            ErrorModel(errorMessage = e.localizedMessage)
        )
    }
}
