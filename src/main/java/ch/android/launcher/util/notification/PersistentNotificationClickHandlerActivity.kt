/*
 * Acts as a trampoline for notification taps and dismissals. onCreate reads the incoming intent's
 * action and runs the matching branch. A branch may launch another activity, open a URL or
 * deeplink, and send analytics events through SearchAnalytics, and each branch ends by calling
 * finish(). Extras are read from the same intent that chose the branch. FeatureFlags supplies an
 * ad placement id and a switch for a second test event. Actions with no exact match fall to a
 * substring check for live alert clicks and dismissals. Anything else, including a null intent,
 * only closes the activity.
 */
package ch.android.launcher.util.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.abtest.FeatureFlags
import app.analytics.SearchAnalytics
import app.compat.SyncContinuation
import app.connectivity.SharedPreferencesDataStore
import app.parcel.PrefsProvider
import app.theme.core.GestureHandler
import ch.android.launcher.search.NewSearchActivity
import com.welrovan.android.model.CustomAnalyticsEvent
import com.welrovan.android.model.CustomAnalyticsEvent.Event
import app.text.StringUtils
import deeplink.ResultUtils
import text.StringSearch

class PersistentNotificationClickHandlerActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131623980)

        // The when takes intent?.action, so a null intent or a null action reaches the else
        // branch, which finds no marker and only finishes.
        when (intent?.action) {
            "popularSearchClicked" -> {
                val query = intent.getStringExtra("popular_search_keyword")
                val suggestApi = intent.getStringExtra("popular_search_re_url")
                // The search URL is built only when both the keyword and the suggest API extra are
                // present. If either is missing, reUrl is the empty string: keyword "cats" with no
                // API extra gives "". openSearchUrl is still called with that value.
                val reUrl =
                    query?.let { q -> suggestApi?.let { SyncContinuation.buildSearchUrl(it, q) } ?: "" } ?: ""

                // Open the search results for the keyword
                SyncContinuation.openSearchUrl(
                    this,
                    searchEngineUrl = reUrl,
                    referrer = "",
                    isNotification = true,
                    source = "Notification"
                )

                // Trigger Standard Analytics (popular_search_click)
                val notificationEvent: CustomAnalyticsEvent? = intent.run {
                    val keyword = getStringExtra("popular_search_keyword")
                    
                    // A missing index extra yields -1, which is reported as click_pos.
                    val keywordIndex =
                        getIntExtra("popular_search_keyword_index", -1)
                    
                    val keywordTypeTag = getStringExtra("popular_search_keyword_typetag")
                    
                    val isFromCache =
                        getBooleanExtra("popular_search_keyword_from_cache", false)
                    
                    // The ad unit id comes from a feature flag, not from the notification intent,
                    // so it is read at click time.
                    val keywordAdId = FeatureFlags.getString("notification_tray_popular_word_placement_id")

                    // strvalue3 is one-based: index 2 is sent as "position3", and a missing index
                    // (-1) as "position0".
                    return@run Event.newEvent("popular_search_click")
                        .addProperty("query", keyword)
                        .addProperty("search_m", "text")
                        .addProperty(
                            "click_pos",
                            keywordIndex
                        )
                        .addProperty(
                            "search_int",
                            "popular"
                        )
                        .addProperty("popular", true)
                        .addProperty(
                            "ray",
                            keywordTypeTag
                        )
                        .addProperty(
                            "search_src",
                            "search_notification"
                        )
                        .addProperty(
                            "strvalue",
                            isFromCache
                        )
                        .addProperty(
                            "ad_unit_id",
                            keywordAdId
                        )
                        .addProperty(
                            "strvalue3",
                            "position" + (keywordIndex + 1)
                        )
                        .addProperty("eventsrc", "Notification")
                }
                notificationEvent?.let { SearchAnalytics.sendCustomEvent(it) }

                // Trigger UI Test Analytics
                if (FeatureFlags.getBoolean("enable_notification_ui_test")) {
                    // This test event repeats the standard event's fields from the same extras
                    // under a different name, without strvalue3 and eventsrc. It is sent in
                    // addition to popular_search_click, not in place of it.
                    intent?.run {
                        val keyword = getStringExtra("popular_search_keyword")
                        val keywordIndex =
                            getIntExtra("popular_search_keyword_index", -1)
                        val keywordTypeTag = getStringExtra("popular_search_keyword_typetag")
                        val isFromCache =
                            getBooleanExtra("popular_search_keyword_from_cache", false)
                        val keywordAdId = FeatureFlags.getString("notification_tray_popular_word_placement_id")

                        Event.newEvent("notification_popular_search_click")
                            .addProperty("query", keyword)
                            .addProperty("search_m", "text")
                            .addProperty(
                                "click_pos",
                                keywordIndex
                            )
                            .addProperty(
                                "search_int",
                                "popular"
                            )
                            .addProperty("popular", true)
                            .addProperty(
                                "ray",
                                keywordTypeTag
                            )
                            .addProperty(
                                "strvalue",
                                isFromCache
                            )
                            .addProperty(
                                "search_src",
                                "search_notification"
                            )
                            .addProperty(
                                "ad_unit_id",
                                keywordAdId
                            )
                    }?.let { event -> SearchAnalytics.sendCustomEvent(event) }
                }

                // Record Popular Search Click Timestamp
                (PrefsProvider.getInstance(applicationContext).dataStore as SharedPreferencesDataStore).putLong(
                    "popular_search_click_timestamp",
                    System.currentTimeMillis()
                )

                finish()
            }

            "searchClicked" -> {
                // Opens NewSearchActivity with the search params from the GestureHandler
                // singleton, tagged with the search_notification source.
                startActivity(
                    NewSearchActivity.newIntent(
                        applicationContext,
                        GestureHandler.INSTANCE.getInstance(applicationContext).getSearchParams(),
                        searchSource = "search_notification"
                    ).apply {
                        // Setting the package limits resolution of the intent to this app's own
                        // components.
                        this.`package` = packageName
                        // NO_HISTORY keeps the search screen out of the back stack once the user
                        // leaves it. NEW_TASK starts it as a task of its own. CLEAR_TOP with
                        // SINGLE_TOP brings an existing search instance forward instead of
                        // stacking a new one.
                        flags =
                            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                )
                // The tap is counted as a widget_used event with widget set to search, sent after
                // the launch call.
                Event.newEvent("widget_used")
                    .addProperty("widget", "search")
                    .also { SearchAnalytics.sendCustomEvent(it) }
                finish()
            }

            "action_generic_notif_click" -> {
                // Without extras nothing is launched or tracked, but the activity still finishes.
                if (intent?.extras != null) {
                    // Any exception from reading extras, starting an activity or sending the event
                    // is swallowed. The event is built after the launch, so a failed launch (for
                    // example ActivityNotFoundException) also skips push_msg_click. finish() sits
                    // outside the try and runs in every case.
                    try {
                        val intent = intent
                        val notificationId = intent.getStringExtra("notification_id")
                        val notificationMsgId = intent.getStringExtra("notification_msg_id")
                        val notificationUri = intent.getStringExtra("notification_uri")

                        // A null or blank URI skips the launch but still sends push_msg_click.
                        if (notificationUri != null && !StringSearch.isBlank(notificationUri)) {
                            // URIs containing browser or search_url go to a web search intent, and
                            // all other URIs are opened with ACTION_VIEW.
                            if (StringSearch.contains(
                                    notificationUri,
                                    "browser",
                                    false
                                ) || StringSearch.contains(notificationUri, "search_url", false)
                            ) {
                                val browserIntent = Intent(Intent.ACTION_WEB_SEARCH)
                                browserIntent.setData(Uri.parse(notificationUri))
                                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(browserIntent)
                            } else {
                                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(notificationUri))
                                webIntent.setFlags(268435456)
                                startActivity(webIntent)
                            }
                        }

                        val event = Event.newEvent("push_msg_click")
                            .addProperty("msg_id", notificationMsgId)
                            .addProperty("notif_id", notificationId)
                        SearchAnalytics.sendCustomEvent(event)
                    } catch (e: Exception) {
                        // Launch and tracking failures are ignored
                    }
                }
                finish()
            }

            "action_generic_notif_dismiss" -> {
                // The dismiss event is sent only when extras exist. Missing msg or notif ids are
                // passed to addProperty as null.
                if (intent?.extras != null) {
                    val intent = intent
                    val notificationId = intent.getStringExtra("notification_id")
                    val notificationMsgId = intent.getStringExtra("notification_msg_id")

                    val event = Event.newEvent("push_msg_dismiss")
                        .addProperty("msg_id", notificationMsgId)
                        .addProperty("notif_id", notificationId)
                    SearchAnalytics.sendCustomEvent(event)
                }
                finish()
            }

            "action_weather_alert_click" -> {
                // Defaults to false when the extra or the intent is missing.
                val isWeatherNotificationClick =
                    intent?.getBooleanExtra("weather_notification_click", false) ?: false

                // The target is an implicit ACTION_VIEW on a URI built from a fixed scheme and
                // authority, so whichever activity declares that scheme receives it.
                val fenleRixIntent = Intent(Intent.ACTION_VIEW)
                fenleRixIntent.setData(
                    Uri.Builder()
                        .scheme("fenlerix")
                        .authority("minusone")
                        .build()
                )
                fenleRixIntent.putExtra("show_sidebar_direct", true)
                fenleRixIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // The extra is forwarded only when true, so in other cases the receiver finds it
                // absent rather than false.
                if (isWeatherNotificationClick) {
                    fenleRixIntent.putExtra("weather_notification_click", true)
                }

                startActivity(fenleRixIntent)

                // The alert click event is sent only after startActivity returns.
                Event.newEvent("weather_alert_notif_click")
                    .also { SearchAnalytics.sendCustomEvent(it) }

                finish()
            }

            "action_weather_widget_click" -> {
                // widgetType is null only for a null intent. A missing extra gives -1, which is
                // still forwarded below.
                val widgetType = intent?.getIntExtra("widget_type", -1)

                val fenleRixIntent = Intent(Intent.ACTION_VIEW)
                fenleRixIntent.setData(
                    Uri.Builder()
                        .scheme("fenlerix")
                        .authority("minusone")
                        .build()
                )
                if (widgetType != null) {
                    fenleRixIntent.putExtra("widget_type", widgetType)
                }
                // Unlike the alert branch, this branch adds no sidebar extra and sends no
                // analytics event.
                fenleRixIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                startActivity(fenleRixIntent)
                finish()
            }

            "action_weather_alert_dismiss" -> {
                // Dismissing the weather alert only records an event and opens nothing.
                Event.newEvent("weatherforecast_dismiss")
                    .also { SearchAnalytics.sendCustomEvent(it) }
                finish()
            }

            "deeplink_action" -> {
                // Without a deeplink extra, nothing is tracked or opened.
                val deeplinkLink = intent?.getStringExtra("deeplink_extra")
                if (deeplinkLink != null) {
                    // The event name comes from the incoming intent, so a missing event_extra
                    // passes null to newEvent.
                    val eventName = intent?.getStringExtra("event_extra")
                    Event.newEvent(eventName).also { SearchAnalytics.sendCustomEvent(it) }

                    // The bundle passed to openDeeplink carries source set to Notification.
                    val extra = Bundle()
                    extra.putString("source", "Notification")

                    ResultUtils.openDeeplink(this, deeplinkLink, extra)
                }
                finish()
            }

            else -> {
                val action = intent?.action
                // Live alert actions are matched by substring rather than equality, so any action
                // containing the marker, for example one with a suffix added, takes this path. The
                // click check runs before the dismiss check.
                if (action != null && StringSearch.contains(
                        action,
                        "action_live_alert_notif_click",
                        false
                    )
                ) {
                    // A missing notification_uri puts a null url extra on the live alert intent.
                    val notificationUri = getIntent().getStringExtra("notification_uri")
                    // The target action is this app's package name followed by
                    // .action_live_alert_screen, so the action string changes with the package
                    // name.
                    val liveAlertIntent = Intent(
                        StringUtils.concat(
                            applicationContext.packageName,
                            ".action_live_alert_screen"
                        )
                    )
                    liveAlertIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    liveAlertIntent.putExtra("url", notificationUri)
                    startActivity(liveAlertIntent)
                    Event.newEvent("push_msg_alert_click")
                        .also { SearchAnalytics.sendCustomEvent(it) }
                } else if (action != null && StringSearch.contains(
                        action,
                        "action_live_alert_notif_dismiss",
                        false
                    )
                ) {
                    Event.newEvent("push_msg_alert_dismiss")
                        .also { SearchAnalytics.sendCustomEvent(it) }
                }
                // Actions that match neither marker send nothing and only close the activity.
                finish()
            }
        }
    }
}
