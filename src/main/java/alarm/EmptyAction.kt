/*
 * A shared no-op action for places that need a zero-argument callback.
 */
package alarm

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
