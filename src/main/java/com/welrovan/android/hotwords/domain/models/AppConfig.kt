package com.welrovan.android.hotwords.domain.models

/**
 * The hot-words SDK's publisher config: parsed from the remote-config JSON `hotwords_config`
 * (repository.AppConfigParser), then filled in by the SDK and the app (version, user agent, app
 * label and package, user / device ids, source, advertising id, type tag). Each hot-word request
 * (app.hotwords2.HotwordRequestCoroutine) is built from it.
 */
class AppConfig(
    var id: String? = null,
    /** Base URL of the hot-word back end. */
    var url: String? = null,
    var at: Int? = null,
    var tMax: Int? = null,
    var bcat: List<String>? = null,
    var clicker: Int? = null,
    var app: App? = null,
    var device: Device = Device(),
    var user: User? = null,
    var placements: List<Placement> = emptyList(),
    var ver: String? = null,
    var src: String? = null,
    var uid: String? = null,
    var duid: String? = null,
    var typeTag: String? = null,
    /** Install time, epoch milliseconds. */
    var installDate: Long = 0,
    var daysSinceInstall: Long? = null,
    var installVer: String? = null
) {
    class App(
        var name: String? = null,
        var domain: String? = null,
        var pckg: String? = null,
        var storeurl: String? = null,
        var publisher: Publisher? = null
    )

    class Publisher(var cid: String? = null)

    /** [geo] is an [AppConfig.Geo] when known; [ip] is any JSON value. */
    class Device(
        var ifa: String? = null,
        var ua: String? = null,
        var geo: Any? = null,
        var ip: Any? = null
    )

    class Geo(var region: String? = null, var country: String? = null)

    class User(var keywords: String? = null)

    /** One ad placement: each becomes one impression of the request. */
    class Placement(
        var id: String? = null,
        var crid: String? = null,
        var secure: Int? = null,
        var size: String? = null,
        var context: Int? = null,
        var contextSubtype: Int? = null,
        var plcmttype: Int? = null,
        var plcmtcnt: Int? = null,
        var version: String? = null,
        var assets: List<Asset> = emptyList()
    )

    /** A title asset of [len] characters at most. */
    class Asset(var id: Int? = null, var required: Int? = null, var len: Int? = null)
}
