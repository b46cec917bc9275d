/*
 * A stateless singleton CmpButtonEvent subtype; every use refers to the same instance.
 */
package app.consent.buttonevents

import net.consentmanager.sdk.consentlayer.model.valueObjects.CmpButtonEvent

object ButtonEventDeny : CmpButtonEvent()
