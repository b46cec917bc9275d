package alarm.viewmodel

import kotlin.jvm.internal.Lambda

// The variant only tells the shared instances apart; every instance has arity 0
class UnitLambda(variant: Int) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() = Unit
    companion object {
        /**
         * Shared instances that do nothing when invoked.
         */
        val zeroArity = UnitLambda(0)
        val oneArity = UnitLambda(1)
    }
}
