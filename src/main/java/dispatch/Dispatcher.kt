package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers handed to the alarm classes by the DI graph (one instance, built by
 * app/di2/MiscProvider). Tests may pass other dispatchers.
 */
class Dispatcher @JvmOverloads constructor(
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO,
    @JvmField val main: CoroutineDispatcher = Dispatchers.Main,
    @JvmField val default: CoroutineDispatcher = Dispatchers.Default,
    /** Work that must not block the caller but is not I/O bound. */
    @JvmField val background: CoroutineDispatcher = Dispatchers.Default
) {
    /** [default] as the Java callers name it (`default` is a Java keyword). */
    @JvmField
    val defaultDispatcher: CoroutineDispatcher = default
}
