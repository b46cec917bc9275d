/*
 * Base for WorkManager coroutine workers. The final doWork passes this worker to DoWorkCoroutine
 * and returns its result, and subclasses provide safeDoWork.
 */
package com.welrovan.android.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.base.DoWorkCoroutine

abstract class BaseLauncherWorker(
    context: Context,
    workParams: WorkerParameters
) :
    CoroutineWorker(context, workParams) {

    /**
     * appContext holds the context passed to the constructor.
     */
    @JvmField
    val appContext: Context = context

    final override suspend fun doWork(): Result {
        return DoWorkCoroutine(this).doWork()
    }

    abstract suspend fun safeDoWork(): Result

}
