/*
 * A stateless singleton CmpButtonEvent, one shared instance standing for this button event.
 */
package app.consent.buttonevents

import net.consentmanager.sdk.consentlayer.model.valueObjects.CmpButtonEvent

object ButtonEventSave : CmpButtonEvent()
