/*
 * Adds device, app and network headers to each outgoing OkHttp request before passing it down the
 * chain. The network type is read from the active connection only when a context holder is given.
 */
package app.widget

import okhttp3.Interceptor
import okhttp3.Response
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
) : Interceptor {

    companion object {
        @JvmField
        val USER_AGENT = System.getProperty("http.agent") ?: ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var brand = Build.BRAND
        // Uses the manufacturer when the brand is null or empty.
        if (TextUtils.isEmpty(brand)) {
            brand = Build.MANUFACTURER
        }

        // Without a context holder the header is empty; with one, a missing active network or
        // missing capabilities gives "unknown".
        val network = if (networkContext != null) run {
            val connectivityManager = (networkContext as ContextHolder).context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return@run "unknown"
            val nc = connectivityManager.getNetworkCapabilities(network) ?: return@run "unknown"
            // The checks run in this order, so a network with both Wi-Fi and cellular transports
            // reports "wifi".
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

        val request = chain.request()
        val requestBuilder = request.newBuilder()
        // header() replaces any existing value with the same name; a null provider or value sends
        // an empty app name.
        requestBuilder.header("app_name", valueProvider?.value ?: "")
        requestBuilder.header("version", appVersion)
        requestBuilder.header("os_ver", Build.VERSION.RELEASE)
        requestBuilder.header("brand", brand)
        requestBuilder.header("network", network)
        requestBuilder.header("user_agent", USER_AGENT)
        requestBuilder.header("Authorization", "Bearer $authToken")
        requestBuilder.method(request.method, request.body)
        return chain.proceed(requestBuilder.build().also { it.toString(); it.headers.toString() })
    }
}
