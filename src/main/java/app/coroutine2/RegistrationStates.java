/*
 * Five shared sentinel objects, each a separate t_2 built with the same numeric arguments and
 * differing only in its label string.
 */
package app.coroutine2;

import com.google.android.gms.common.internal.t_2;

/**
 * Marker values for the registration and selection states.
 */
public abstract class RegistrationStates {
    public static final t_2 STATE_REG = new t_2("STATE_REG", 8, 0);
    public static final t_2 STATE_COMPLETED = new t_2("STATE_COMPLETED", 8, 0);
    public static final t_2 STATE_CANCELLED = new t_2("STATE_CANCELLED", 8, 0);
    public static final t_2 NO_RESULT = new t_2("NO_RESULT", 8, 0);
    /**
     * The label carries a trailing index that the field name lacks.
     */
    public static final t_2 PARAM_CLAUSE = new t_2("PARAM_CLAUSE_0", 8, 0);
}
