package app.abtest

import app.datastore.PreferencesAccess

/**
 * Compares each of five experiment variants with the copy kept in preferences, then overwrites the
 * stored copies.
 */
class AbExperimentLoader {

    // Stores the current experiment values and reports whether any of them differs from the stored one.
    suspend operator fun invoke(): Boolean {

        val store = PreferencesAccess

        // A key that was never saved reads as an empty string, so on first run any non-empty
        // variant counts as a change.
        val prevExp1 = store.getString("ABExp1_pref", "")
        val prevExp2 = store.getString("ABExp2_pref", "")
        val prevExp3 = store.getString("ABExp3_pref", "")
        val prevExp4 = store.getString("ABExp4_pref", "")
        val prevExp5 = store.getString("ABExp5_pref", "")

        val currExp1 = SyncBlock.getVariant("ABExp1")
        val currExp2 = SyncBlock.getVariant("ABExp2")
        val currExp3 = SyncBlock.getVariant("ABExp3")
        val currExp4 = SyncBlock.getVariant("ABExp4")
        val currExp5 = SyncBlock.getVariant("ABExp5")


        // True if at least one of the five experiments differs from its stored value.
        val isDefaultChanged = currExp1 != prevExp1 || currExp2 != prevExp2 || currExp3 != prevExp3 || currExp4 != prevExp4 || currExp5 != prevExp5


        // Each save asks SyncBlock for the variant again instead of reusing the values compared
        // above.
        store.saveString(
            "ABExp1_pref",
            SyncBlock.getVariant("ABExp1")
        )
        store.saveString(
            "ABExp2_pref",
            SyncBlock.getVariant("ABExp2")
        )
        store.saveString(
            "ABExp3_pref",
            SyncBlock.getVariant("ABExp3")
        )
        store.saveString(
            "ABExp4_pref",
            SyncBlock.getVariant("ABExp4")
        )
        store.saveString(
            "ABExp5_pref",
            SyncBlock.getVariant("ABExp5")
        )
        return isDefaultChanged
    }
}
