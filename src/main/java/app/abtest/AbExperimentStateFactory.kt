/*
 * instance is a lambda returning a fresh ClickAction per call.
 */
package app.abtest

class AbExperimentStateFactory {

    companion object {
        val instance = { ClickAction() }
    }
}
