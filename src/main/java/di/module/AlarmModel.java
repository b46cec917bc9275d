package di.module;

import android.content.Context;

/** The module FieldProvider reads: three strings (ids 0, 1 and 2) and a context (higher ids). */
public final class AlarmModel {
    public String primaryValue;
    public String secondaryValue;
    public String tertiaryValue;
    public Context context;
}
