/*
 * A stateless singleton CmpButtonEvent, giving one shared instance of this button event.
 */
package app.consent.buttonevents

import net.consentmanager.sdk.consentlayer.model.valueObjects.CmpButtonEvent

object ButtonEventClose : CmpButtonEvent()
