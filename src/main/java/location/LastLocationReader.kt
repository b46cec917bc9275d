package location

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * GetAppLocationUseCase's body: the app's location (pref `last_location`); never fails, a missing
 * value gives an empty LastLocation. The read is app.callback.LastLocationReader's; the use case
 * starts it as a coroutine body.
 */
class LastLocationReader(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = app.callback.LastLocationReader.read()
}
