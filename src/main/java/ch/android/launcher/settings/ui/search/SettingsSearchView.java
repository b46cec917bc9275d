package ch.android.launcher.settings.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The settings-search view that activity_settings_search holds as no_results; the binding only holds it. */
public class SettingsSearchView extends FrameLayout {
    public SettingsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
