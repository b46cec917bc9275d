// Stands in for consentmanager.net's CMP SDK button event (net.consentmanager.sdk.consentlayer.model.
// valueObjects.CmpButtonEvent): the base of the layer's buttons (app.consent.buttonevents.*), the choice
// the stand-in CmpManager records.
package net.consentmanager.sdk.consentlayer.model.valueObjects

abstract class CmpButtonEvent
