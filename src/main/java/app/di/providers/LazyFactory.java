/*
 * Supplies small configuration and data objects, selected by type: 0 gives a ModeConfig set to
 * Mode.NONE, 1 a new ClockRepository, 2 a new ClockStore, 3 a static string, and any other value a
 * feature-flag string. Each get() builds or reads its value again.
 */
package app.di.providers;

import app.abtest.FeatureFlags;
import app.perf.AppSearchUtils;
import di.module.Intrinsics;
import mode.Mode;
import mode.ModeConfig;
import clockdata.ClockRepository;
import clockdata.ClockStore;
import javax.inject.Provider;

public final class LazyFactory implements Provider {
    public final AppSearchUtils appSearchUtils;
    public final int type;

    public LazyFactory(AppSearchUtils appSearchUtils, int i) {
        this.type = i;
        this.appSearchUtils = appSearchUtils;
    }

    @Override // inject.Provider
    public final Object get() {
        ModeConfig modeConfig;
        switch (this.type) {
            case 0:
                AppSearchUtils appSearchUtils = this.appSearchUtils;
                // getClass() acts as a null check on appSearchUtils before every branch, and the
                // object is not otherwise used.
                appSearchUtils.getClass();
                modeConfig = new ModeConfig();
                Mode mode = Mode.NONE;
                // The mode is assigned after construction, so the returned config is NONE whatever
                // the constructor set.
                Intrinsics.checkNotNullParameter(mode, "<set-?>");
                modeConfig.mode = mode;
                return modeConfig;
            case 1:
                AppSearchUtils appSearchUtils2 = this.appSearchUtils;
                appSearchUtils2.getClass();
                return new ClockRepository();
            case 2:
                AppSearchUtils appSearchUtils3 = this.appSearchUtils;
                appSearchUtils3.getClass();
                return new ClockStore();
            case 3:
                AppSearchUtils appSearchUtils4 = this.appSearchUtils;
                appSearchUtils4.getClass();
                String value = com.bumptech.glide.e_2.d_2;
                // A null static value becomes an empty string, so this branch never returns null.
                if (value != null) {
                    return value;
                }
                return "";
            default:
                AppSearchUtils appSearchUtils5 = this.appSearchUtils;
                appSearchUtils5.getClass();
                return FeatureFlags.getString("platform_wallpaper_api_url_path");
        }
    }
}
