package ch.android.launcher.globalsearch.providers.web

import android.content.Context
import app.search3.SearchProvider
import app.search3.WebEngineProvider

// The search-engine picker's web engines, always listed; results open at the engine's page.

/** The app's default engine (`default_search_engine_value_google`): the type-tag server's search URL, else Google's. */
class GoogleWebSearchProvider(context: Context) : SearchProvider(context) {
    override val name: String = "Google"
}

class DDGWebSearchProvider(context: Context) : WebEngineProvider(context, "DuckDuckGo", "https://duckduckgo.com/?q=")

class BingWebSearchProvider(context: Context) : WebEngineProvider(context, "Bing", "https://www.bing.com/search?q=")

class StartpageWebSearchProvider(context: Context) :
    WebEngineProvider(context, "Startpage", "https://www.startpage.com/do/search?query=")

class BaiduWebSearchProvider(context: Context) : WebEngineProvider(context, "Baidu", "https://www.baidu.com/s?wd=")

class YandexWebSearchProvider(context: Context) : WebEngineProvider(context, "Yandex", "https://yandex.com/search/?text=")

class QwantWebSearchProvider(context: Context) : WebEngineProvider(context, "Qwant", "https://www.qwant.com/?q=")

class EcosiaWebSearchProvider(context: Context) : WebEngineProvider(context, "Ecosia", "https://www.ecosia.org/search?q=")

class NaverWebSearchProvider(context: Context) :
    WebEngineProvider(context, "Naver", "https://search.naver.com/search.naver?query=")

class YahooWebSearchProvider(context: Context) : WebEngineProvider(context, "Yahoo", "https://search.yahoo.com/search?p=")
