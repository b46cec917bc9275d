/*
 * Bundles a Context, a SettingDao and a RepositoryConfig as the RingtoneSource implementation; it
 * only stores the three references it is given and adds no behaviour.
 */
package alarm;

import android.content.Context;

import app.alarm.db.SettingDao;

import config.RepositoryConfig;

public final class RingtoneDependencies implements RingtoneSource {
    public final Context context;
    public final SettingDao settingsStore;
    public final RepositoryConfig repository;

    public RingtoneDependencies(Context context, SettingDao settingsStore, RepositoryConfig repository) {
        this.context = context;
        this.settingsStore = settingsStore;
        this.repository = repository;
    }
}
