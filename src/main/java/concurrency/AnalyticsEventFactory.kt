package concurrency

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object AnalyticsEventFactory {
    /** The context of a provider's own scope: background threads, one failed job not ending the others. */
    @JvmStatic
    fun createContext(): CoroutineContext = SupervisorJob() + Dispatchers.IO
}
