package app.intercept

import interception.InterceptResult
import interception.RequestInterceptor
import requests.RequestContext
import sessions.SessionInfo
import kotlin.jvm.internal.Ref
import contexts.RequestContexts

/** Sets [matched] when the visited context equals [RequestContexts.FLAGGED]; never returns a result. */
class FlagInterceptor(private val matched: Ref.BooleanRef) : RequestInterceptor {
    override fun intercept(
        context: RequestContext,
        session: SessionInfo,
    ): InterceptResult? {
        // Only sets the flag and never clears it, so once any visited context matches, the flag
        // stays true.
        if (context == RequestContexts.FLAGGED) matched.element = true
        // Returning null lets other interceptors handle the request.
        return null
    }

    override fun onReset() = Unit
}
