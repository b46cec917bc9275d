package app.settings.components;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

/** PreferenceController's companion: builds a controller from its class name. */
public final class AlarmViewModel {
    /**
     * A new controller of the class {@code className} (a subclass of ClockStyleSaveAction with a
     * constructor taking the Context); null when no name is given.
     */
    public static ClockStyleSaveAction create(Context context, String className) {
        if (className == null) {
            return null;
        }
        try {
            return (ClockStyleSaveAction) Class.forName(className)
                    .getConstructor(Context.class)
                    .newInstance(context);
        } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException
                 | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalArgumentException("No preference controller " + className, e);
        }
    }
}
