package utils

/** The date formatter under the name YahooTypeTagWorker uses: util.android.ComponentLocator.formatUtcDate. */
object ComponentLocator {
    @JvmStatic
    fun formatDate(format: String, date: Long): String = util.android.ComponentLocator.formatUtcDate(format, date)
}
