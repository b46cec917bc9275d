/*
 * A stateless singleton CmpButtonEvent subtype, exposed as a single shared instance.
 */
package app.consent.buttonevents

import net.consentmanager.sdk.consentlayer.model.valueObjects.CmpButtonEvent

object ButtonEventSettings : CmpButtonEvent()
