package app.widget2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A deleted widget's id leaves the stored widget ids (RemoveWidgetIdAction), as a coroutine body. */
class WidgetDeleteAction(
    private val widgetId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RemoveWidgetIdAction(widgetId)()
}
