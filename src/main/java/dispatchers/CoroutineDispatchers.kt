package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the alarm screens launch on: [background] for database loads. */
object CoroutineDispatchers {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO

    /** The same background dispatcher, under the name the sidebar intro uses. */
    @JvmField
    val backgroundDispatcher: CoroutineDispatcher = background
}
