package app.widget

import R9.F_2
import R9.S_2
import R9.U_2
import W9.e_2
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils

class RequestHeaderInterceptor(
    private val appVersion: String,
    private val valueProvider: HomeWidget?,
    private val networkContext: ContextHolder?,
    private val authToken: String
) : F_2 {

    companion object {
        /**
         * Read once per process; empty when http.agent is unset.
         */
        @JvmField
        val USER_AGENT = System.getProperty("http.agent") ?: ""
    }

    override fun a(chain: e_2): U_2 {
        var brand = Build.BRAND
        // When BRAND is empty, MANUFACTURER fills the brand header.
        if (TextUtils.isEmpty(brand)) {
            brand = Build.MANUFACTURER
        }

        // Without networkContext the header is empty; with it, no active network or no
        // capabilities give "unknown".
        val network = if (networkContext != null) run {
            val connectivityManager = (networkContext as ContextHolderImpl).context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return@run "unknown"
            val nc = connectivityManager.getNetworkCapabilities(network) ?: return@run "unknown"
            // Checks run in order, so a network with several transports reports the first match,
            // wifi before cellular.
            when {
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> "bluetooth"
                else -> "unknown"
            }
        } else {
            ""
        }

        val request = chain.e
        val requestBuilder = request.q()
        // A null valueProvider or null value sends an empty app_name.
        requestBuilder.b("app_name", valueProvider?.value ?: "")
        requestBuilder.b("version", appVersion)
        requestBuilder.b("os_ver", Build.VERSION.RELEASE)
        requestBuilder.b("brand", brand)
        requestBuilder.b("network", network)
        requestBuilder.b("user_agent", USER_AGENT)
        requestBuilder.b("Authorization", "Bearer $authToken")
        requestBuilder.c(request.c as String, request.e_3 as S_2?)
        return chain.f(requestBuilder.a().also { it.toString(); it.d.toString() })
    }
}
