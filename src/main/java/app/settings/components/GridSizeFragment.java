package app.settings.components;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;

import com.android.launcher3.InvariantDeviceProfile;

import ch.android.launcher.R;
import helpers.GridSettings;

/**
 * The desktop grid page (opened by the desktop and dock grid preferences): rows and columns of the
 * home screen and the dock's icon count. Each slider starts at the stored count, or the device
 * profile's when none is stored, and writes the count it is moved to through GridSettings.
 */
public class GridSizeFragment extends PreferenceFragmentCompat {
    /** Read (and not used) by GridCustomizerAdapter. */
    public static final int stability = 0;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = requireContext();
        GridSettings settings = GridSettings.INSTANCE.getInstance(context);
        InvariantDeviceProfile profile = new InvariantDeviceProfile(context);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);

        screen.addPreference(slider(context, "pref_numRows", R.string.grid_rows, 3, 9,
                settings.rows() > 0 ? settings.rows() : profile.numRowsOriginal));
        screen.addPreference(slider(context, "pref_numColumns", R.string.grid_columns, 3, 7,
                settings.columns() > 0 ? settings.columns() : profile.numColumnsOriginal));
        screen.addPreference(slider(context, "pref_numHotseatIcons", R.string.grid_dock_icons, 3, 7,
                settings.hotseatIcons() > 0 ? settings.hotseatIcons() : profile.numHotseatIconsOriginal));

        screen.findPreference("pref_numRows").setOnPreferenceChangeListener((p, value) -> {
            settings.setRows((Integer) value);
            return true;
        });
        screen.findPreference("pref_numColumns").setOnPreferenceChangeListener((p, value) -> {
            settings.setColumns((Integer) value);
            return true;
        });
        screen.findPreference("pref_numHotseatIcons").setOnPreferenceChangeListener((p, value) -> {
            settings.setHotseatIcons((Integer) value);
            return true;
        });
        setPreferenceScreen(screen);
    }

    private static SeekBarPreference slider(Context context, String key, int title, int min, int max, int value) {
        SeekBarPreference slider = new SeekBarPreference(context);
        slider.setKey(key);
        slider.setTitle(title);
        slider.setPersistent(false);
        slider.setMin(min);
        slider.setMax(max);
        slider.setShowSeekBarValue(true);
        slider.setValue(value);
        return slider;
    }
}
