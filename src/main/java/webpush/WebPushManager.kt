/*
 * Turns incoming web push payloads into Android notifications and registers the device's push
 * subscription with a remote endpoint. Both public entry points are gated by the webpush feature
 * flag and hand their work to one shared two-thread scheduled executor, so network calls and
 * blocking image loads never run on the caller's thread. A payload goes from submitNotification to
 * processNotification, which parses it, reports delivery, applies home-app targeting and loads
 * images, then to showNotification, which builds and posts the notification. Each display outcome
 * is reported through reportEvent, which also runs on that executor.
 */
package webpush

import app.abtest.FeatureFlags
import app.analytics.SearchAnalytics
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.hotwords3.PublicIpCallback
import ch.android.launcher.R
import ch.android.launcher.webpush.NotificationHandlerReceiver
import ch.android.launcher.webpush.WidgetType
import ch.android.launcher.webpush.model.NotificationMessage
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrovan.android.model.CustomAnalyticsEvent
import app.connectivity.SharedPreferencesDataStore
import app.actions.HomeChooser
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import webpush.http.HttpRequests
import app.parcel.PrefsProvider
import userinfo.UserInfo
import app.perf.AppSearchUtils

class WebPushManager {

  /**
   * Gets its inputs already parsed and images already loaded; it is meant to run on the executor,
   * not the main thread.
   */
  private fun showNotification(
    baseNotificationApiResponse: NotificationMessage,
    largeIcon: Bitmap?, widgetItems: List<WidgetItem>?, image: Bitmap?
  ) {
    // This repeats the check in processNotification, so a direct caller also never posts a
    // notification with an empty title or message.
    if (baseNotificationApiResponse.title.isEmpty() || baseNotificationApiResponse.message.isEmpty()) {
      return
    }

    val notificationBuilder = NotificationCompat.Builder(AppSearchUtils.getAppContext(), RECOMM_CHANNEL_ID)
    notificationBuilder.setContentTitle(baseNotificationApiResponse.title)
            .setColor(Color.parseColor("#735fe1"))
            .setContentText(baseNotificationApiResponse.message)
            .setAutoCancel(true)
            .setGroup("web_notification_group")
            .setSmallIcon(R.drawable.ic_notification)

    // The hash is the fallback id; a numeric id such as "42" replaces it with 42, while any
    // non-numeric id keeps its hash.
    var notificationId = baseNotificationApiResponse.notificationId.hashCode()
    try {
      notificationId = baseNotificationApiResponse.notificationId.toInt()
    } catch (e: Exception) {

      // use hashCode
    }
    // Click, dismiss and button intents all use the same request code but have different actions,
    // so the system keeps them as separate PendingIntents instead of overwriting one another.
    val pendingIntent: PendingIntent
    val deleteIntent: PendingIntent

    val deepLinkClickIntent = Intent(AppSearchUtils.getAppContext(), NotificationHandlerReceiver::class.java)
    deepLinkClickIntent.action = NOTIFICATION_CLICK
    // Only the click intent carries redirectTo as its data; the dismiss intent carries just the
    // post-back data and the id.
    deepLinkClickIntent.data = Uri.parse(baseNotificationApiResponse.redirectTo)
    deepLinkClickIntent.putExtra(POST_BACK_DATA, baseNotificationApiResponse.postBackData)
    deepLinkClickIntent.putExtra(NOTIFICATION_ID, notificationId)
    // FLAG_CANCEL_CURRENT replaces any PendingIntent left over from an earlier notification with
    // the same id and action, so stale extras are never sent.
    pendingIntent = PendingIntent.getBroadcast(
      AppSearchUtils.getAppContext(),
      notificationId,
      deepLinkClickIntent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    )

    notificationBuilder.setContentIntent(pendingIntent)

    val deepLinkDismissIntent = Intent(AppSearchUtils.getAppContext(), NotificationHandlerReceiver::class.java)
    deepLinkDismissIntent.action = NOTIFICATION_DISMISS
    deepLinkDismissIntent.putExtra(POST_BACK_DATA, baseNotificationApiResponse.postBackData)
    deepLinkDismissIntent.putExtra(NOTIFICATION_ID, notificationId)
    deleteIntent = PendingIntent.getBroadcast(
      AppSearchUtils.getAppContext(),
      notificationId,
      deepLinkDismissIntent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
    )

    notificationBuilder.setDeleteIntent(deleteIntent)

    if (largeIcon != null) {
      notificationBuilder.setLargeIcon(largeIcon)
    }

    // When an image is present, the big-picture style takes the place of plain expanded text.
    if (image != null) {
      notificationBuilder.setStyle(
        NotificationCompat.BigPictureStyle().bigPicture(image)
      )
    }

    // Each button's tap is a broadcast of its own intent (its link, as data) to NotificationHandlerReceiver.
    widgetItems?.forEach { widgetItem ->
      val widgetDeepLinkIntent = Intent(AppSearchUtils.getAppContext(), NotificationHandlerReceiver::class.java)
      widgetDeepLinkIntent.action = NOTIFICATION_BUTTON_CLICK
      // A null redirectTo leaves the intent without data; buttons with different links still give
      // distinct PendingIntents because the data differs.
      widgetDeepLinkIntent.data = widgetItem.redirectTo?.let { Uri.parse(it) }
      widgetDeepLinkIntent.putExtra(POST_BACK_DATA, baseNotificationApiResponse.postBackData)
      widgetDeepLinkIntent.putExtra(NOTIFICATION_ID, notificationId)
      // Only BUTTON widgets add an action; NONE widgets are built but then dropped.
      when (widgetItem.type) {
        WidgetType.NONE -> {
        }
        WidgetType.BUTTON -> {
          notificationBuilder.addAction(
            R.drawable.ic_launcher,
            widgetItem.text,
            PendingIntent.getBroadcast(AppSearchUtils.getAppContext(), notificationId, widgetDeepLinkIntent,
              PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
          )
        }
      }
    }

    val notificationManager =
      AppSearchUtils.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // The channel is created once; later calls find it and keep whatever importance the user has
    // set.
    if (notificationManager.getNotificationChannel(RECOMM_CHANNEL_ID) == null) {
      val notificationChannel =  NotificationChannel(
        RECOMM_CHANNEL_ID, "Recommendations",
        NotificationManager.IMPORTANCE_DEFAULT
      )
      notificationManager.createNotificationChannel(notificationChannel)
    }

    // Checked after the channel exists, so its importance can be read: if notifications are off
    // globally or the user has muted this channel, the notification is reported as not displayed
    // and dropped.
    if (!NotificationManagerCompat.from(AppSearchUtils.getAppContext()).areNotificationsEnabled() ||
      notificationManager.getNotificationChannel(RECOMM_CHANNEL_ID).importance == NotificationManager.IMPORTANCE_NONE
    ) {
      reportEvent(REPORT_NOT_DISPLAYED, null, baseNotificationApiResponse.postBackData)

      SearchAnalytics.sendCustomEvent(
        CustomAnalyticsEvent.Event.newEvent("targeting_mismatch")
          .addProperty("reason", "notifications_disabled")
      )
      return
    }

    // The parsed or hashed id lets a later payload with the same notificationId replace this
    // notification rather than stack beside it.
    notificationManager.notify(notificationId, notificationBuilder.build())
    reportEvent(REPORT_DISPLAYED, null, baseNotificationApiResponse.postBackData)
  }

  /**
   * Returns at once; parsing, image loading and posting all happen later on the executor, and any
   * failure there is only logged.
   */
  fun submitNotification(data: Map<String, Any>) {
    if (!FeatureFlags.isEnabled(FEATURE_FLAG_WEBPUSH)) {
      return
    }

    executor.submit(Runnable { processNotification(data, this) })
  }

  /**
   * The event is only queued; the caller never waits for it and learns nothing of its result.
   */
  fun reportEvent(event: String?, data: String? = null, postBackData: String?) {
    executor.submit(ReportEventTask(this, event, data, postBackData))
  }

  /**
   * If an affiliate id or a stored unique user id is already known, the subscription is sent at
   * once; otherwise it is delayed by the flag's millisecond value before buildUserInfo reads those
   * ids.
   */
  fun initSubscription(pubKey: String?, source: String?) {
    if (!FeatureFlags.isEnabled(FEATURE_FLAG_WEBPUSH))
      return

    val userId =
      PrefsProvider.getInstance(AppSearchUtils.getAppContext()).preferences.getString(UNIQ_USER_ID, "")
    if (!SearchAnalytics.getAffiliateId().isNullOrEmpty() || !userId.isNullOrEmpty()) {
      executor.submit(Runnable { saveUserSubscription(pubKey, source) })
    } else {
      executor.schedule(
        Runnable { saveUserSubscription(pubKey, source) }, FeatureFlags.getLong(
          FEATURE_FLAG_WEBPUSH_INIT_DELAY_MILLIS
        ), TimeUnit.MILLISECONDS
      )
    }
  }

  companion object {

    private const val TAG = "##WebPushApi##"

    private const val RECOMM_CHANNEL_ID = "recommendation_notification_channel"
    private const val NOTIFICATION_CLICK = "webpush_notification_click"
    private const val NOTIFICATION_DISMISS = "webpush_notification_dismiss"
    private const val NOTIFICATION_BUTTON_CLICK = "webpush_notification_button_click"
    private const val POST_BACK_DATA = "post_back_data"
    private const val NOTIFICATION_ID = "notification_id"

    private const val REPORT_DELIVERED = "ndelivered"
    private const val REPORT_DISPLAYED = "ndisplayed"
    private const val REPORT_NOT_DISPLAYED = "nnotdisplayed"

    private const val UNIQ_USER_ID = "unique_user_id"

    private const val FEATURE_FLAG_WEBPUSH = "webpush_enable"
    private const val FEATURE_FLAG_WEBPUSH_INIT_DELAY_MILLIS = "webpush_init_delay_millis"
    private const val FEATURE_FLAG_WEBPUSH_BASE_URL = "webpush_base_url"
    private const val FEATURE_FLAG_WEBPUSH_SUBSCRIPTION_DOMAIN = "webpush_subscription_domain"
    private const val FEATURE_FLAG_WEBPUSH_BU_ID = "webpush_bu_id"
    private const val FEATURE_FLAG_WEBPUSH_PUBLISHER_ID = "webpush_publisher_id"
    private const val FEATURE_FLAG_WEBPUSH_VAPID_KEY_ID = "webpush_vapid_key_id"

    private const val SUBSCRIPTION_ID = "subscription_id"
    private const val SUBSCRIPTION_DOMAIN = "subscription_domain"
    private const val BU_ID = "bu_id"
    private const val PUB_ID = "pub_id"
    private const val SUBSCRIPTION = "subscription"
    private const val VAPID_KEY_ID = "vapid_key_id"
    private const val CIP = "cip"
    private const val TAGS = "tags"

    private val lazyContextRef = lazy(ContextRefFactory)

    /**
     * It is held in the companion object, so every WebPushManager instance shares these two
     * threads, and immediate tasks can run alongside delayed ones.
     */
    private val executor = Executors.newScheduledThreadPool(2)

    /**
     * Each step below must finish before the next, and any exception at any step, such as bad JSON
     * or a failed image load, is logged and ends processing without a report.
     */
    private fun processNotification(data: Map<String, Any>, webPushManager: WebPushManager) {
      var baseNotificationApiResponse: NotificationMessage?
      try {
        val gson = Gson()
        // Going through a JSON tree lets Gson map the untyped payload map onto NotificationMessage
        // fields.
        baseNotificationApiResponse =
          gson.fromJson(gson.toJsonTree(data), NotificationMessage::class.java)

        // The widgets arrive as a JSON string nested inside the payload, so they get a second
        // parse into a typed list.
        val widgets: List<WidgetItem>? = gson.fromJson(
          baseNotificationApiResponse.widgetsJson,
          object : TypeToken<List<WidgetItem>>() {}.type
        )
        if (TextUtils.isEmpty(baseNotificationApiResponse.title) ||
          TextUtils.isEmpty(baseNotificationApiResponse.message)) {
          return
        }

        // Delivery is reported only after the payload parses and has a title and message, and
        // before targeting can still reject it.
        webPushManager.reportEvent(REPORT_DELIVERED, postBackData = baseNotificationApiResponse.postBackData)

        // A "mode" misc param restricts display depending on the preferred home app
        val miscParam = baseNotificationApiResponse.miscParam
        if (!miscParam.isNullOrEmpty()) {
          // If the param contains "always", the notification shows only when another home app is
          // preferred; if it contains "mode" without "always", it shows only when none is. A param
          // without "mode" skips targeting.
          if (miscParam.contains("mode")) {
            val targetMatches = if (miscParam.contains("always")) {
              HomeChooser.hasOtherPreferredHome(AppSearchUtils.getAppContext())
            } else {
              !HomeChooser.hasOtherPreferredHome(AppSearchUtils.getAppContext())
            }

            if (!targetMatches) {
              webPushManager.reportEvent(REPORT_NOT_DISPLAYED, null, baseNotificationApiResponse.postBackData)

              SearchAnalytics.sendCustomEvent(
                CustomAnalyticsEvent
                  .Event.newEvent("targeting_mismatch")
                  .addProperty("reason", "target_mismatch")
                  .addProperty("misc_param", baseNotificationApiResponse.miscParam)
              )
              return
            }
          }
        }

        var largeIcon: Bitmap? = null
        if (baseNotificationApiResponse.icon.isNotEmpty()) {
          // submit().get() blocks this executor thread until the bitmap loads, and an empty icon
          // string skips loading entirely.
          largeIcon = Glide.with(AppSearchUtils.getAppContext()).asBitmap().load(baseNotificationApiResponse.icon).submit().get()
        }

        var image: Bitmap? = null
        if (baseNotificationApiResponse.image.isNotEmpty()) {
          image = Glide.with(AppSearchUtils.getAppContext()).asBitmap().load(baseNotificationApiResponse.image).submit().get()
        }

        webPushManager.showNotification(baseNotificationApiResponse, largeIcon, widgets, image)
      } catch (e: Exception) {
        Log.e(TAG, "processNotification: $e")
      }
    }

    /**
     * Reads the device's public IP first, then sends a single GET that carries all subscription
     * fields as query parameters.
     */
    private fun saveUserSubscription(pubKey: String?, source: String?) {
      try {
        // runBlocking holds the executor thread until PublicIpCallback resumes the continuation it
        // was given.
        val ip = runBlocking {
          suspendCancellableCoroutine<String?> { continuation ->
            HttpRequests.getString("http://www.geoplugin.net/json.gp", PublicIpCallback(continuation))
          }
        }

        val url =
          Uri.parse(FeatureFlags.getString(FEATURE_FLAG_WEBPUSH_BASE_URL)).buildUpon()
            .appendQueryParameter(SUBSCRIPTION_ID, pubKey)
            .appendQueryParameter(SUBSCRIPTION_DOMAIN, FeatureFlags.getString(FEATURE_FLAG_WEBPUSH_SUBSCRIPTION_DOMAIN))
            .appendQueryParameter(BU_ID, FeatureFlags.getString(FEATURE_FLAG_WEBPUSH_BU_ID))
            .appendQueryParameter(PUB_ID, FeatureFlags.getString(FEATURE_FLAG_WEBPUSH_PUBLISHER_ID))
            .appendQueryParameter(SUBSCRIPTION, "{androidApp}")
            .appendQueryParameter(VAPID_KEY_ID, FeatureFlags.getString(FEATURE_FLAG_WEBPUSH_VAPID_KEY_ID))
            .appendQueryParameter(CIP, ip ?: "")
            .appendQueryParameter(TAGS, Gson().toJson(buildUserInfo(source)))
            .build().toString()

        // The empty lambda means the response is never examined.
        HttpRequests.safeGet(url) {}
      } catch (e: Exception) {
        Log.e(TAG, "saveUserSubscription: $e")
      }
    }

    private fun buildUserInfo(source: String?): UserInfo {
      val userInfo = UserInfo()
      userInfo.affiliateId = SearchAnalytics.getAffiliateId()
      // The !! throws if the stored id is null; that exception is caught and logged in
      // saveUserSubscription, and no request is sent.
      userInfo.userId = (PrefsProvider.getInstance(AppSearchUtils.getAppContext()).dataStore as SharedPreferencesDataStore).getString(
        UNIQ_USER_ID, ""
      )!!
      userInfo.source = source
      // Falls back to the manufacturer when the brand string is empty or null.
      userInfo.brand = if (!Build.BRAND.isNullOrEmpty()) Build.BRAND else Build.MANUFACTURER

      userInfo.model = Build.MODEL
      userInfo.osVersion = Build.VERSION.RELEASE
      userInfo.sdkVersion = Build.VERSION.SDK_INT.toString()
      userInfo.fillDefaults()
      userInfo.finish()
      return userInfo
    }
  }
}
