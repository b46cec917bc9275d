// Stands in for consentmanager.net's CMP SDK error type (net.consentmanager.sdk.common.CmpError): the
// base of the error kinds the app names (consent.errors.*) and hands to OnErrorCallback.
package net.consentmanager.sdk.common

abstract class CmpError
