package ch.android.launcher.globalsearch.providers

import android.content.Context
import app.search3.AppSearchProvider
import app.search3.SearchProvider

// The search-engine picker's app engines: each is listed while its app is installed; results open at its engine.

private const val GOOGLE = "https://www.google.com/search?q="
private const val BING = "https://www.bing.com/search?q="

/** Searches from the launcher's own search screen (the app search and the app's web engine). */
class AppSearchSearchProvider(context: Context) : SearchProvider(context) {
    override val name: String = "App search"
}

class GoogleSearchProvider(context: Context) :
    AppSearchProvider(context, "Google app", "com.google.android.googlequicksearchbox", GOOGLE)

class SFinderSearchProvider(context: Context) :
    AppSearchProvider(context, "S Finder", "com.samsung.android.app.galaxyfinder", GOOGLE)

class GoogleGoSearchProvider(context: Context) :
    AppSearchProvider(context, "Google Go", "com.google.android.apps.searchlite", GOOGLE)

class FirefoxSearchProvider(context: Context) :
    AppSearchProvider(context, "Firefox", "org.mozilla.firefox", GOOGLE)

class DuckDuckGoSearchProvider(context: Context) :
    AppSearchProvider(context, "DuckDuckGo app", "com.duckduckgo.mobile.android", "https://duckduckgo.com/?q=")

class BingSearchProvider(context: Context) :
    AppSearchProvider(context, "Bing app", "com.microsoft.bing", BING)

class BaiduSearchProvider(context: Context) :
    AppSearchProvider(context, "Baidu app", "com.baidu.searchbox", "https://www.baidu.com/s?wd=")

class YandexSearchProvider(context: Context) :
    AppSearchProvider(context, "Yandex app", "ru.yandex.searchplugin", "https://yandex.com/search/?text=")

class QwantSearchProvider(context: Context) :
    AppSearchProvider(context, "Qwant app", "com.qwant.liberty", "https://www.qwant.com/?q=")

class SearchLiteSearchProvider(context: Context) :
    AppSearchProvider(context, "Search Lite", "com.mobile.searchlite", GOOGLE)

class CoolSearchSearchProvider(context: Context) :
    AppSearchProvider(context, "Cool Search", "com.coolsearch.app", "https://www.baidu.com/s?wd=")

class EdgeSearchProvider(context: Context) :
    AppSearchProvider(context, "Microsoft Edge", "com.microsoft.emmx", BING)
