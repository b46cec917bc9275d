/*
 * Base for objects that configure an androidx Preference when it is added. onPreferenceAdded
 * either removes a hidden preference from its group or copies the title, summary and listeners
 * onto it. The getters are the extension points, and subclasses can override them to supply
 * values, since this class never assigns the private fields after construction.
 */
package app.settings.components;

import android.content.Context;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import di.module.Intrinsics;

public abstract class PreferenceController {
    public static final AlarmViewModel Companion = new AlarmViewModel();

    private final Context context;
    /**
     * This is final and true, so only an override of isVisible can hide a preference.
     */
    private final boolean isVisible = true;
    private Preference.OnPreferenceClickListener onClick;
    private Preference.OnPreferenceChangeListener onChange;
    private String summary;
    private String title;

    public PreferenceController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    public Preference.OnPreferenceChangeListener getOnChange() {
        return this.onChange;
    }

    public Preference.OnPreferenceClickListener getOnClick() {
        return this.onClick;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Returns false when the preference was hidden and true when it was configured.
     */
    public boolean onPreferenceAdded(Preference preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        if (!isVisible()) {
            PreferenceGroup parent = preference.getParent();
            // A preference with no parent group is left in place, and the method still returns
            // false.
            if (parent != null) {
                parent.removePreference(preference);
            }
            return false;
        }
        // Each value is applied only when it is non-null, so a null getter leaves whatever the
        // preference already had, such as a title set elsewhere.
        String title = getTitle();
        if (title != null) {
            preference.setTitle(title);
        }
        String summary = getSummary();
        if (summary != null) {
            preference.setSummary(summary);
        }
        Preference.OnPreferenceClickListener onClick = getOnClick();
        if (onClick != null) {
            preference.setOnPreferenceClickListener(onClick);
        }
        Preference.OnPreferenceChangeListener onChange = getOnChange();
        if (onChange != null) {
            preference.setOnPreferenceChangeListener(onChange);
        }
        return true;
    }
}
