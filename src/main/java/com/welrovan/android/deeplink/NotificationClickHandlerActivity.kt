package com.welrovan.android.deeplink

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.welrovan.android.R
import com.welrovan.android.model.CustomAnalyticsEvent

import kotlin.text.substringAfterLast

import app.analytics.SearchAnalytics

import util.ResultUtils

/**
 * Used to track notification clicks and then forward the user to an appropriate deeplink.
 */
class NotificationClickHandlerActivity : AppCompatActivity() {


    /**
     * This activity only forwards the click: finish() is called on every path, including an
     * unknown action or a missing link.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification_click_handler)

        val actionName = intent?.action

        when (actionName) {
            ACTION -> {
                val destinationLink = intent.getStringExtra(EXTRA_LINK)
                // Looks up the calling class and method names from the stack trace
                val element = Thread.currentThread().stackTrace[2]
                val className = element.className
                className.substringAfterLast('.', className)
                element.methodName
                // With no link, the click is not reported either, so analytics only counts clicks
                // that actually lead somewhere.
                if (destinationLink == null) {
                    // Nothing to forward to
                }
                else {
                    // Track the push notification that was clicked
                    reportPushNotificationClickEvent()

                    // Forward the user to their originally intended destination through this page
                    forwardUserToDestination(destinationLink)
                }
                finish()
            }
            else -> finish()
        }
    }

    private fun reportPushNotificationClickEvent() {
        // This extra may be absent; a null value goes straight into newEvent.
        val eventBundleExtras = intent.getStringExtra(EXTRA_EVENT)
        val pushNotificationClickEvent = CustomAnalyticsEvent.Event.newEvent(eventBundleExtras)

        // Report click to analytics
        SearchAnalytics.sendCustomEvent(pushNotificationClickEvent)
    }

    private fun forwardUserToDestination(deepLinkDestination: String) {
        // The "source" key tags the forwarded deep link as coming from a notification, so the
        // destination can tell it apart from other entry points.
        val packetExtras = Bundle().apply {
            putString(
                "source",
                "Notification"
            )
        }
        ResultUtils.forwardThroughDeepLinking(
            this,
            deepLinkDestination,
            packetExtras
        )
    }

    companion object {
        /**
         * These keys must match the ones used when the notification intent is built, or clicks
         * fall through to finish().
         */
        private const val ACTION = "deeplink_action"

        private const val EXTRA_LINK = "deeplink_extra"
        private const val EXTRA_EVENT = "event_extra"

    }
}
