/*
 * A failure callback that accepts any IFailure and discards it.
 */
package app.weather4

import com.app.retrofit.network.response.IFailure

object FailureIgnoringLambda : (IFailure) -> Unit {
    override fun invoke(e: IFailure) {
        // empty
    }
}
