package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** A coroutine scope over the context it was made with (the weather widget's scope, di.module.Lazy.createScope). */
class AdDispatcher(override val coroutineContext: CoroutineContext) : CoroutineScope
