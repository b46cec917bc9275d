/*
 * Holds an integer kind code and offers analytics-related helpers: lazily creating the
 * HotwordsManager singleton, checking connectivity, and copying a stored advertising ID into the
 * analytics ad-ID provider. The context comes from AnalyticsInitializer.instance, which must be
 * set before appContext is called; otherwise appContext throws. isOnline checks this first and
 * returns false instead. The secondary constructors reduce incoming codes to a small accepted set
 * before storing them in kind.
 */
package app.alarm.mode

import android.content.Context
import android.net.ConnectivityManager
import app.analytics.AnalyticsInitializer
import app.datastore.PreferencesAccess
import app.hotwords.HotwordsManager
import com.google.firebase.perf.util.n_2
import com.google.protobuf.c0_2
import com.google.protobuf.g0_2
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AnalyticsNetworkHelper(@JvmField var kind: Int) : c0_2, g0_2 {

    fun getSingleton(): HotwordsManager {
        // Double-checked creation. The unlocked read skips locking once an instance exists, and
        // the second read inside the lock stops two threads that both saw null from each creating
        // a manager. The lock object is this helper instance.
        var s = HotwordsManager.instance
        if (s == null) {
            synchronized(this) {
                s = HotwordsManager.instance
                if (s == null) {
                    s = HotwordsManager()
                    HotwordsManager.instance = s
                }
            }
        }
        return s!!
    }

    // Any code other than 17 falls back to 16
    constructor(i: Int, extra: Int) : this(when (i) {
        17 -> 17
        else -> 16
    })

    // Unlisted codes fall back to 19
    constructor(i: Int, payload: Any?) : this(when (i) {
        20, 21, 22, 23, 24, 25, 27, 28, 29 -> i
        else -> 19
    })

    suspend fun isOnline(): Boolean {
        if (AnalyticsInitializer.instance == null) {
            return false
        }
        val appContext = appContext()
        try {
            val connectivityManager = appContext.getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = connectivityManager.getActiveNetwork() ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            // Transports 0, 1 and 3 are cellular, Wi-Fi and Ethernet. A network offering only
            // other transports, such as Bluetooth or VPN, counts as offline.
            if (!networkCapabilities.hasTransport(1) && !networkCapabilities.hasTransport(0) && !networkCapabilities.hasTransport(3)) {
                return false
            }
        } catch (unused: Exception) {
            return false
        }
        // A network transport is present; confirm reachability with a single ping
        return try {
            // waitFor blocks the calling thread until the ping process exits.
            Runtime.getRuntime().exec("ping -c 1 google.com").waitFor() == 0
        } catch (unused2: Exception) {
            false
        }
    }

    suspend fun fetchAdvertisingId() {
        // A missing key yields the null default, and then nothing is assigned.
        val advertisingId = suspendCoroutineUninterceptedOrReturn<Any?> { PreferencesAccess.getString("advertising_id", null, it) } as String?
        if (advertisingId != null) {
            val initializer = AnalyticsInitializer.instance
            if (initializer != null) {
                val provider = initializer.adIdProvider
                if (provider != null) {
                    provider.advertisingId = advertisingId
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun unitName(priority: TimeUnit?): String? {
            return priority?.name
        }

        @JvmStatic
        fun appContext(): Context {
            val initializer: AnalyticsInitializer =
                AnalyticsInitializer.instance ?: throw RuntimeException("Analytics is not initialized")
            return initializer.application.baseContext
        }

        @JvmStatic
        fun createPerfUtil(): n_2 {
            return n_2()
        }
    }
}
