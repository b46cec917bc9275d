/*
 * Detects whether any of five A/B experiment variants from FeatureFlags, imported here as
 * SyncBlock, differs from the copy kept in preferences, then overwrites those copies with the
 * current variants. All stored values are read and compared before anything is saved, so the
 * result reflects the state before this call. A second call with unchanged variants returns false.
 */
package app.abtest

import app.datastore.PreferenceStore
import app.datastore.PreferencesAccess
import app.abtest.FeatureFlags as SyncBlock

class AbExperimentLoader {

    // Stores the current experiment values and reports whether any of them differs from the stored one.
    suspend operator fun invoke(): Boolean {

        // Throws ClassCastException if the store is not a PreferenceStore.
        val store = PreferencesAccess.getStore() as PreferenceStore

        val prevExp1 = store.readString("ABExp1_pref", "")
        val prevExp2 = store.readString("ABExp2_pref", "")
        val prevExp3 = store.readString("ABExp3_pref", "")
        val prevExp4 = store.readString("ABExp4_pref", "")
        val prevExp5 = store.readString("ABExp5_pref", "")

        val currExp1 = SyncBlock.getVariant("ABExp1")
        val currExp2 = SyncBlock.getVariant("ABExp2")
        val currExp3 = SyncBlock.getVariant("ABExp3")
        val currExp4 = SyncBlock.getVariant("ABExp4")
        val currExp5 = SyncBlock.getVariant("ABExp5")


        // For example, ABExp3 stored as A and now B makes this true.
        val isDefaultChanged = currExp1 != prevExp1 || currExp2 != prevExp2 || currExp3 != prevExp3 || currExp4 != prevExp4 || currExp5 != prevExp5


        PreferencesAccess.saveString(
            "ABExp1_pref",
            SyncBlock.getVariant("ABExp1")
        )
        PreferencesAccess.saveString(
            "ABExp2_pref",
            SyncBlock.getVariant("ABExp2")
        )
        PreferencesAccess.saveString(
            "ABExp3_pref",
            SyncBlock.getVariant("ABExp3")
        )
        PreferencesAccess.saveString(
            "ABExp4_pref",
            SyncBlock.getVariant("ABExp4")
        )
        PreferencesAccess.saveString(
            "ABExp5_pref",
            SyncBlock.getVariant("ABExp5")
        )
        return isDefaultChanged
    }
}
