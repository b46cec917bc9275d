package callbacks

import R.ResultCallback
import R.SuccessResponse
import R.SyncContinuation
import android.util.Log
import ch.android.launcher.webpush.model.LocationDTO
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The web push's public-IP callback: reads the IP lookup's JSON (LocationDTO) and resumes the
 * waiting coroutine with its public IP, or with null on any error or empty answer.
 */
class ContinuationCallback(private val continuation: CancellableContinuation<String?>) : ResultCallback {

    override fun onError(th: Throwable) {
        Log.e("##WebPushApi##", "error while getting public ip: $th")
        resume(null)
    }

    override fun onSuccess(syncContinuation: SyncContinuation) {
        val response = (syncContinuation as SuccessResponse).response
        val body = response.use { it.body?.string() }
        if (body.isNullOrEmpty()) {
            resume(null)
            return
        }
        val ip = try {
            Gson().fromJson(body, LocationDTO::class.java)?.publicIp
        } catch (e: Exception) {
            Log.e("##WebPushApi##", "onSuccess: $e")
            null
        }
        resume(ip)
    }

    private fun resume(value: String?) {
        if (continuation.isActive) {
            continuation.resume(value)
        }
    }
}
