package androidx.databinding;

/**
 * The app-level mapper that the data-binding compiler generates and DataBindingUtil loads by this
 * name. It merges the mappers of the app's modules; they are added by name, so a module mapper
 * that is not in the build yet is skipped and the rest keep working.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.android.launcher3");
        addMapper("com.welrovan.android.fenlerix");
        addMapper("com.android.weather");
        addMapper("app.alarm.binding");
        addMapper("ch.android.launcher.search");
        addMapper("com.android.launcher3.popup");
        addMapper("com.android.launcher3.sidebar");
        addMapper("app.licenses");
        addMapper("com.android.launcher3.help.page");
        addMapper("com.android.launcher3.wallpaper");
        addMapper("app.base");
        addMapper("app.allapps.search");
    }
}
