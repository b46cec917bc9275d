/*
 * Runs the worker's safeDoWork and turns any thrown Exception into
 * ListenableWorker.Result.failure(), so errors end as a failed result instead of propagating.
 */
package app.base

import androidx.work.ListenableWorker
import com.welrovan.android.base.BaseLauncherWorker

internal class DoWorkCoroutine(private val worker: BaseLauncherWorker) {
    suspend fun doWork(): ListenableWorker.Result {
        return try {
            worker.safeDoWork()
        } catch (ex: Exception) {
            ex.message
            ListenableWorker.Result.failure()
        }
    }
}
