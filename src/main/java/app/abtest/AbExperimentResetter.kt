/*
 * Refreshes the SyncBlock action's strings from StringResources, then runs the supplied callback.
 */
package app.abtest

import app.resources.StringResources

class AbExperimentResetter(private val callback: () -> Unit) {

    suspend operator fun invoke() {
        SyncBlock.getAction().strings = StringResources.getInstance().getStrings()
        callback()
    }
}
