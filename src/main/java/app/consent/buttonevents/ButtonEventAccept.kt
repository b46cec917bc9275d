/*
 * A stateless singleton CmpButtonEvent, one shared instance for this button event.
 */
package app.consent.buttonevents

import net.consentmanager.sdk.consentlayer.model.valueObjects.CmpButtonEvent

object ButtonEventAccept : CmpButtonEvent()
