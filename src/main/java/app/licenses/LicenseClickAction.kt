package app.licenses

import hotwords.ClickAction
import java.util.ArrayList

/**
 * The report callback that HotwordsCheckJob hands HotwordsSdk.report for an empty hot-word cache (kind 0 the primary
 * placement, 1 the secondary). report only calls onClick, whose default puts the message in the log at the given
 * priority; no hot-word request ends in this callback, so onSuccess / onFailure are never reached.
 */
class LicenseClickAction(val kind: Int) : ClickAction {
    override fun onSuccess(hotwords: ArrayList<*>?) {}

    override fun onFailure(exception: Exception?) {}
}
