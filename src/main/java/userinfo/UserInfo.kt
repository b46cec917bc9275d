package userinfo

import java.util.Locale
import java.util.TimeZone

/** What a web-push subscription tells about the user and device (sent as JSON in its tags). */
class UserInfo {
    var affiliateId: String? = null
    var userId: String = ""
    var source: String? = null
    var brand: String? = null
    var model: String? = null
    var osVersion: String? = null
    var sdkVersion: String? = null
    var language: String? = null
    var country: String? = null
    var timeZone: String? = null
    var createdAt: Long = 0

    /** Fills what the caller left unset: the locale's language and country, the time zone; nulls become "". */
    fun fillDefaults() {
        val locale = Locale.getDefault()
        if (language.isNullOrEmpty()) language = locale.language
        if (country.isNullOrEmpty()) country = locale.country
        if (timeZone.isNullOrEmpty()) timeZone = TimeZone.getDefault().id
        if (affiliateId == null) affiliateId = ""
        if (source == null) source = ""
        if (brand == null) brand = ""
        if (model == null) model = ""
        if (osVersion == null) osVersion = ""
        if (sdkVersion == null) sdkVersion = ""
    }

    /** Marks the info complete: stamps the time it was made. */
    fun finish() {
        createdAt = System.currentTimeMillis()
    }
}
