package ch.android.launcher.webpush.model

/**
 * A pushed web-push message as its data map carries it (WebPushManager reads it with Gson from the
 * map): texts, the images' URLs, where a tap leads, the data posted back with each report, the
 * widgets as a JSON list and the targeting parameter.
 */
class NotificationMessage {
    var notificationId: String = ""
    var title: String = ""
    var message: String = ""
    var icon: String = ""
    var image: String = ""
    var redirectTo: String = ""
    var postBackData: String? = null
    var widgetsJson: String? = null
    var miscParam: String? = null
}
