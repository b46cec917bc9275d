package app.providers

import android.content.Context
import app.search3.AppSearchProvider

/** The search-engine picker's Chrome entry: Google's results, listed while Chrome is installed. */
class NoOpResult(context: Context) :
    AppSearchProvider(context, "Chrome", "com.android.chrome", "https://www.google.com/search?q=")
