package dispatch

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The blur tasks' threads (BlurTask runs here, off the main thread). */
object TaskManager {
    @JvmField
    val EXECUTOR: ExecutorService = Executors.newFixedThreadPool(
        Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
    )
}
