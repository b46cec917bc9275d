/*
 * A function object that calls onDestroy on whatever lifecycle target it receives.
 */
package gestures

object DestroyReference : (LifecycleTarget) -> Unit {
    override fun invoke(target: LifecycleTarget) {
        target.onDestroy()
    }
}
