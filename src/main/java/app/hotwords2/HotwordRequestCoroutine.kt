/*
 * Turns a ClientRequest into the HotwordRequest body and returns the repository API client's
 * unexecuted Retrofit call for it. Each placement in the AppConfig becomes one Imp, carrying its
 * native assets, the creative id, the type tag and install-date parameters. The app, device,
 * regulation and user sections are then filled from the same AppConfig. Nothing is sent here: the
 * caller enqueues the returned call, and the AppConfig's typeTag must already be set before
 * execute runs.
 */
package app.hotwords2

import com.welrovan.android.hotwords.data.models.App
import com.welrovan.android.hotwords.data.models.Asset
import com.welrovan.android.hotwords.data.models.Cm
import com.welrovan.android.hotwords.data.models.CmX
import com.welrovan.android.hotwords.data.models.Device
import com.welrovan.android.hotwords.data.models.Ext
import com.welrovan.android.hotwords.data.models.ExtX
import com.welrovan.android.hotwords.data.models.ExtXX
import com.welrovan.android.hotwords.data.models.Geo
import com.welrovan.android.hotwords.data.models.HotwordRequest
import com.welrovan.android.hotwords.data.models.HwParams
import com.welrovan.android.hotwords.data.models.Imp
import com.welrovan.android.hotwords.data.models.Native
import com.welrovan.android.hotwords.data.models.NativeX
import com.welrovan.android.hotwords.data.models.Publisher
import com.welrovan.android.hotwords.data.models.Regs
import com.welrovan.android.hotwords.data.models.Request
import com.welrovan.android.hotwords.data.models.Title
import com.welrovan.android.hotwords.data.models.User
import com.welrovan.android.hotwords.domain.models.AppConfig
import com.welrovan.android.hotwords.domain.models.ClientRequest
import retrofit2.Call
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HotwordRequestCoroutine(
    private val service: HotwordRepository,
    private val request: ClientRequest
) {
    fun execute(): Call<ApiResponse> {
        // Read before the loop; inside the loop the name request refers to the local Request,
        // shadowing this property.
        val placementId = request.placementId
        val appConfig = request.appConfig
        val repository = service
        // Holds one Imp per placement, in placement order; with no placements the request carries
        // an empty list.
        val imps = ArrayList<Imp>()

        for (placement in appConfig.placements) {
            val assets = ArrayList<Asset>()
            val placementAssets = placement.assets

            // Each placement asset becomes an Asset whose Title carries the asset's len, added to
            // assets in the same order.
            val addResults = placementAssets.map { asset ->
                val title = Title(asset.len)
                val nativeAsset = Asset(asset.id, asset.required, title)
                assets.add(nativeAsset)
            }

            val placementContext = placement.context
            val contextSubtype = placement.contextSubtype
            val placementOfType = placement.plcmttype
            val placementCount = placement.plcmtcnt
            val placementVersion = placement.version
            val nativeX = NativeX(assets, placementContext, contextSubtype, placementCount, placementOfType, placementVersion)
            val version = placement.version
            val request = Request(nativeX, version)
            val nativeData = Native(request)
            // A non-blank placementId from the ClientRequest overrides every placement's own crid:
            // a placementId of "abc" gives "abc" for all imps, while a blank or whitespace-only
            // one uses each placement's crid.
            val cmId = if (placementId.isBlank()) {
                placement.crid
            } else {
                placementId
            }
            val typeTag = appConfig.typeTag
            val cmX = CmX(cmId, typeTag)
            val installDate = appConfig.installDate
            // The install date is formatted in UTC so the day does not shift with the device time
            // zone, and in ASCII digits whatever the device's locale.
            val timeZone = TimeZone.getTimeZone("UTC")
            val instance = Calendar.getInstance(timeZone)
            val locale = Locale.US
            val format = SimpleDateFormat("yyyy-MM-dd", locale)
            format.timeZone = timeZone
            format.calendar = instance
            // installDate is treated as epoch milliseconds; since formatter and calendar both use
            // UTC, an instant at midnight UTC yields that same day even on a device west of UTC.
            instance.timeInMillis = installDate
            val installDateString = format.format(instance.time)
            val clicker = appConfig.clicker
            val daysSinceInstall = appConfig.daysSinceInstall
            val installVer = appConfig.installVer
            val ver = appConfig.ver
            val params = HwParams(clicker, daysSinceInstall, installDateString, installVer, ver)
            // The hw string joins the same values with ~ separators: installVer 5 and ver 7 give
            // ind=<formatted date>~inv=5~crv=7.
            val builder = StringBuilder("ind=").append(installDateString).append("~inv=").append(appConfig.installVer)
                .append("~crv=")
                .append(appConfig.ver)
            val size = placement.size
            val hwString = builder.toString()
            val extX = ExtX(cmX, params, hwString, size)
            val id = placement.id
            val secure = placement.secure
            imps.add(Imp(extX, id, nativeData, secure))
        }

        val app = appConfig.app
        // A missing app or publisher gives a null cid; the app fields below are likewise null when
        // appConfig.app is null.
        val cid: String? = app?.publisher?.cid
        val cm = Cm(cid)
        val ext = Ext(cm)
        val publisher = Publisher(ext)
        val appName = appConfig.app?.name
        val domain = appConfig.app?.domain
        val storeUrl = appConfig.app?.storeurl
        val ver = appConfig.ver
        val packageName = appConfig.app?.pckg
        val hotwordApp = App(domain, appName, packageName, publisher, storeUrl, ver)
        val deviceGeo = appConfig.device.geo
        // A geo value that is null or not an AppConfig.Geo leaves both region and country null
        // rather than throwing.
        val region = (deviceGeo as? AppConfig.Geo)?.region
        val country = (deviceGeo as? AppConfig.Geo)?.country
        val geo = Geo(region, country)
        val ifa = appConfig.device.ifa
        val ua = appConfig.device.ua
        val ip = appConfig.device.ip
        val device = Device(geo, ifa, ua, ip)
        val uid = appConfig.uid
        val duid = appConfig.duid
        val extXX = ExtXX(duid, uid)
        val regs = Regs(extXX)
        val keywords = appConfig.user?.keywords
        val user = User(keywords)
        val id = appConfig.id
        val at = appConfig.at
        val tMax = appConfig.tMax
        val bcat = appConfig.bcat
        // A null bcat stays null; otherwise it is copied into a List.
        val blockedCategories = bcat?.toList()
        val hotwordRequest = HotwordRequest(hotwordApp, at, blockedCategories, device, id, imps, regs, tMax, user)
        // Returns the Call without executing it; HotwordCallCoroutine enqueues it.
        return repository.apiClient.fetch(hotwordRequest)
    }

}
