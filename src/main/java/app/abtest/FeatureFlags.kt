package app.abtest

import ch.android.launcher.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's flags, read from Firebase Remote Config. The in-app defaults (res/xml/remote_config_defaults.xml) are set
 * on first use, so until remote values are activated every flag reads its default.
 */
object FeatureFlags {

    @JvmStatic
    val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().also { it.setDefaultsAsync(R.xml.remote_config_defaults) }
    }

    /** The Remote Config instance itself, under the names the callers use. */
    @JvmStatic
    fun getInstance(): FirebaseRemoteConfig = remoteConfig

    @JvmStatic
    fun remoteConfig(): FirebaseRemoteConfig = remoteConfig

    @JvmStatic
    fun config(): FirebaseRemoteConfig = remoteConfig

    /** These flags, for callers that read numbers ([getNumber]) or raw values ([value]) through them. */
    @JvmStatic
    fun getConfig(): FeatureFlags = this

    @JvmStatic
    fun getNumberFlags(): FeatureFlags = this

    @JvmStatic
    fun instance(): FeatureFlags = this

    @JvmStatic
    fun getString(key: String): String = remoteConfig.getString(key)

    @JvmStatic
    fun getVariant(key: String): String = remoteConfig.getString(key)

    @JvmStatic
    fun getValue(key: String): String = remoteConfig.getString(key)

    @JvmStatic
    fun getConfigValue(key: String): String = remoteConfig.getString(key)

    fun value(key: String): String = remoteConfig.getString(key)

    @JvmStatic
    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)

    @JvmStatic
    fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    @JvmStatic
    fun isFlagEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    @JvmStatic
    fun getLong(key: String): Long = remoteConfig.getLong(key)

    @JvmStatic
    fun getInt(key: String): Int = remoteConfig.getLong(key).toInt()

    fun getNumber(key: String): Double = remoteConfig.getDouble(key)
}
