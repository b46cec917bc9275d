/*
 * Listener that HotwordsInitializer registers on the app preferences. On a change, it rereads the
 * changed key and writes the value into HotwordsSdk's AppConfig: duid for unique_device_id, src
 * for source.
 */
package app.hotwords;

import android.content.SharedPreferences;

import com.welrovan.android.hotwords.domain.models.AppConfig;

import hotwords.HotwordsSdk;

import text.m_2;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    // Keeps the SDK config in step with the stored device id and source
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Null or empty keys and a null preferences object are ignored; any other key,
        // unique_user_id included, never reaches the config here.
        if (key != null && key.length() != 0 && sharedPreferences != null) {
            if (m_2.f0("unique_device_id", key, false)) {
                HotwordsSdk sdk = HotwordsSdk.instance;
                // A removed key reads as null, which clears the config field; nothing happens
                // while the SDK has no AppConfig.
                String value = sharedPreferences.getString(key, (String) null);
                AppConfig appConfig = HotwordsSdk.appConfig;
                if (appConfig != null) {
                    appConfig.setDuid(value);
                }
            } else if (m_2.f0("source", key, false)) {
                HotwordsSdk sdk = HotwordsSdk.instance;
                String value = sharedPreferences.getString(key, (String) null);
                AppConfig appConfig = HotwordsSdk.appConfig;
                if (appConfig != null) {
                    appConfig.setSrc(value);
                }
            }
        }
    }

}
