package app.widget2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A deleted widget's workspace position is dropped (RemoveWorkspacePositionAction), as a coroutine body. */
class WidgetCleanupAction(
    private val widgetId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RemoveWorkspacePositionAction(widgetId)()
}
