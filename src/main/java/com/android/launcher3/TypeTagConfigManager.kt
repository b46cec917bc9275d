package com.android.launcher3

import app.abtest.FeatureFlags

/**
 * Remembers the remote-config values that the type-tag request is built from (see
 * YahooTypeTagWorker), so a change after a config refresh can reschedule the worker.
 */
class TypeTagConfigManager {
    private var configValues: List<String> = currentValues()

    private fun currentValues(): List<String> = CONFIG_KEYS.map { FeatureFlags.getString(it) }

    /** True when a type-tag config value differs from the one last recorded. */
    fun hasConfigChanged(): Boolean = currentValues() != configValues

    /** Records the current values as the ones in use. */
    fun updateConfigValues() {
        configValues = currentValues()
    }

    private companion object {
        val CONFIG_KEYS = listOf(
            "type_tag_base_domain",
            "type_tag_end_path",
            "analytics_appid",
            "analytics_extension",
            "analytics_affiliate_id",
        )
    }
}
