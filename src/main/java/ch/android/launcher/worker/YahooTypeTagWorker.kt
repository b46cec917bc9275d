/*
 * Fetches a type tag from a remotely configured endpoint as background work. doWork first tries to
 * read the advertising ID and stores it in preferences and in the hotwords SDK device config. It
 * then builds the request URL from remote config strings, the stored install time and an MD5 hash
 * of a campaign seed. After logging a custom analytics event, it suspends until
 * TypeTagFetchCallback resumes it with the worker Result; the callback also gets the install date
 * and the seed/hash pair.
 */
package ch.android.launcher.worker

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.abtest.FeatureFlags
import app.analytics.SearchAnalytics
import app.datastore.PreferencesAccess
import app.parcel.PrefsProvider
import app.worker.TypeTagFetchCallback
import app.abtest.FeatureFlags as AnalyticsEventFactory
import utils.ComponentLocator
import R.HttpRequests
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.welrovan.android.model.CustomAnalyticsEvent
import hotwords.HotwordsSdk as HotwordsProvider
import hotwords.HotwordsSdk
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.coroutines.suspendCoroutine

class YahooTypeTagWorker(
    internal val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            // Any exception from this lookup or the storing steps is caught below, so the request
            // still goes out.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
            adInfo.id
            val adId: String? = adInfo.id
            if (adId != null) {
                val yahooAds = HotwordsProvider.instance
                val config = HotwordsSdk.appConfig
                val deviceInfo = config?.device
                deviceInfo?.ifa = adId
                val adIdKey = "advertising_id"
                PreferencesAccess.saveString(adIdKey, adInfo.id)
            }
        } catch (e: Exception) {
            e.message
        }

        val baseDomain: String? =
            FeatureFlags.getString("type_tag_base_domain")

        val endPath = AnalyticsEventFactory.getInstance().getString("type_tag_end_path")
        val yahoo_product: String? = FeatureFlags.getString("analytics_appid")
        val yahoo_product_id: String? =
            AnalyticsEventFactory.getInstance().getString("analytics_extension")
        val yahoo_sun: String? =
            FeatureFlags.getString("analytics_affiliate_id")

        val installTimeStamp = PrefsProvider.getInstance(applicationContext).preferences.getLong("app_install_time", 0)
        val installDate = ComponentLocator.formatDate("EEE MMM d yyyy", installTimeStamp)
        // A missing campaign is concatenated as the text null; for example, campaign abc and
        // TTExp1 value 1 give campaign=abc,TTExp1=1.
        val seedValue = "campaign=" + PrefsProvider.getInstance(applicationContext).preferences.getString("campaign", null) + ",TTExp1=" + FeatureFlags.getValue("TTExp1")
        val hashSeed = try { MessageDigest.getInstance("MD5").let { md ->
            md.update(seedValue.toByteArray(Charsets.UTF_8))
            // Masking with 0xFF turns negative bytes into 0..255 and padStart keeps two digits
            // each, so byte -1 gives ff and 10 gives 0a, and the 16-byte digest gives 32
            // characters; without MD5 the hash is empty.
            md.digest().joinToString("") { byte -> Integer.toHexString(0xFF and byte.toInt()).padStart(2, '0') }
        } } catch (e: NoSuchAlgorithmException) { "" }.let { hashed -> Pair(seedValue, hashed) }

        val yahooTypeTagUrl = Uri.parse(baseDomain).buildUpon()
            .appendPath(endPath)
            .appendQueryParameter("product_id", yahoo_product)
            .appendQueryParameter("product", yahoo_product_id)
            .appendQueryParameter("sun", yahoo_sun)
            .appendQueryParameter("spectrum", "[\"${hashSeed.second}\"]")
            .appendQueryParameter("install_date", installDate)
            .build().toString()

        val customAnalyticsEvent = CustomAnalyticsEvent.Event.newEvent("getSpectrum_from_worker")
        SearchAnalytics.sendCustomEvent(customAnalyticsEvent)

        // doWork returns only when the callback resumes this continuation, so the worker's Result
        // is decided there.
        return suspendCoroutine<Result> { continuation ->
            HttpRequests.fetchWithCallback(yahooTypeTagUrl,
                TypeTagFetchCallback(installDate,continuation,this@YahooTypeTagWorker,hashSeed));
        }
    }
}
