/*
 * Declares a singleton CmpError subtype with no members of its own.
 */
package consent.errors

import net.consentmanager.sdk.common.CmpError

object ServerError : CmpError()
