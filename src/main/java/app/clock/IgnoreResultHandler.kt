/*
 * Shared callback that accepts a Unit result and does nothing.
 */
package app.clock

private object IgnoreResultHandler : (Unit) -> Unit {
    override fun invoke(result: Unit) = Unit
}
