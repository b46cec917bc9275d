/*
 * Lazy initializer that reads the owner dialog's arguments: index 0 returns ARG_KEY and any other
 * index returns ARG_VALUE. requireArguments throws if no arguments are set.
 */
package app.preference

class ArgumentStringGetter(owner: RecyclerPreferenceDialog, index: Int) : Function0<String?> {
    @JvmField
    val owner: RecyclerPreferenceDialog
    @JvmField
    val index: Int
    override fun invoke(): String? {
        return when (index) {
            0 -> owner.requireArguments().getString(RecyclerPreferenceDialog.ARG_KEY)
            else -> owner.requireArguments().getString(RecyclerPreferenceDialog.ARG_VALUE)
        }
    }

    init {
        this.owner = owner
        this.index = index
    }
}
