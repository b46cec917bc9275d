/*
 * Single-argument functions over enums and AppsGroup values, each instance fixed to one behaviour
 * by kind and shared as a named constant in the companion. Arguments are cast without checks, so a
 * value of the wrong type throws ClassCastException.
 */
package app.factory

class GroupSelectors(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return (o as Enum<*>).ordinal
            1 -> {
                o as Enum<*>
                // Only checks that the argument is an Enum, then returns Unit.
                return Unit
            }
            2 -> {
                // A null or empty contents collection both give false.
                val contents = (o as AppsGroup).contents.value as Collection<*>?
                return !(contents == null || contents.isEmpty())
            }
            3 -> return o is AppsGroup
            4 -> return (o as AppsGroup).flag.currentValue() as Boolean
            else -> return (o as AppsGroup).contents.value as Set<*>?
        }
    }

    companion object {
        @JvmField
        val ORDINAL = GroupSelectors(0)

        @JvmField
        val NO_OP = GroupSelectors(1)

        @JvmField
        val HAS_CONTENTS = GroupSelectors(2)

        @JvmField
        val IS_APPS_GROUP = GroupSelectors(3)

        @JvmField
        val FLAG = GroupSelectors(4)

        @JvmField
        val CONTENTS = GroupSelectors(5)
    }
}
