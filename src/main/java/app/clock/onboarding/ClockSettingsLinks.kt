package app.clock.onboarding

import app.connectivity.CommonUtils
import dispatch.Dispatcher
import kotlin.coroutines.CoroutineContext

/*
 * What the side menu's privacy and terms links (privacyPolicyOpener, termsOpener) call on the
 * clock settings view model: the analytics event with its category, the main-thread context the
 * link opens on, and the opening itself (a custom tab, else a plain VIEW intent).
 */

internal fun ClockSettingsViewModel.logEvent(eventName: String, category: Any?) =
    ClockSettingsViewModel.`logEvent$default`(this, eventName, category, null, 28)

/** Activities start on the main thread. */
internal val Dispatcher.context: CoroutineContext
    get() = main

internal fun ClockSettingsViewModel.openUrl(url: String) = CommonUtils.openUrl(application, url)

/** The terms link: the same opening, whose fallback is the plain browser intent. */
internal fun ClockSettingsViewModel.openUrlFallback(url: String) = CommonUtils.openUrl(application, url)
