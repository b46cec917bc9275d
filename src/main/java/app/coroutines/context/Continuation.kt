/*
 * Declares a callback that carries a coroutine context and is resumed with a Result.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext

interface Continuation<T>{

    val context: CoroutineContext

    fun resumeWith(result:Result<T>)
}
