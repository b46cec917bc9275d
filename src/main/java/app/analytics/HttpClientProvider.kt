package app.analytics

import okhttp3.OkHttpClient

/** The one OkHttp client that sends the analytics pixels, made on first use. */
object HttpClientProvider {
    val client = lazy { OkHttpClient() }
}
