package app.settings.components;

import android.content.Context;

/**
 * A preference's controller as ControllerHolder and ControllerProvider name it: a
 * {@link PreferenceController} built from the class named by the preference's
 * {@code controllerClass} attribute, which must extend this class.
 */
public abstract class ClockStyleSaveAction extends PreferenceController {
    public static final AlarmViewModel Companion = PreferenceController.Companion;

    public ClockStyleSaveAction(Context context) {
        super(context);
    }
}
