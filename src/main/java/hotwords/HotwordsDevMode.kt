package hotwords

import android.content.pm.ApplicationInfo
import app.hotwords.HotwordsManager

/**
 * Dev mode of the app the SDK serves: a debuggable build. In dev mode HotwordsSdk reads its config
 * from `hotwords_config_dev` instead of `hotwords_config`; false while the manager holds no context.
 */
internal val HotwordsManager.isDevMode: Boolean
    get() = weakContext?.get()?.let { it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false
