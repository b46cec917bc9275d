package intents;

import android.content.Context;
import android.content.Intent;

import app.perf.AppSearchUtils;
import com.welrovan.android.fenlerix.data.model.AlarmType;

/** The alarm editor's intent under the name the clock view's event handler calls. */
public final class AlarmIntentUtils {
    private AlarmIntentUtils() {
    }

    /** Opens AddAlarmActivity for a new alarm or reminder of the given type (the caller adds EDIT_ALARM). */
    public static Intent buildAlarmIntent(AlarmType alarmType, Context context) {
        return AppSearchUtils.createAddAlarmIntent(alarmType, context);
    }
}
