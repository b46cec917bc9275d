/*
 * Fills the alarm view model's alarmText and dateText from one alarm's next ring timestamp, as the
 * body of a coroutine. When an alarm is given, splitDaysAndHours decides between hour-based
 * strings (zero days away) and a day-based time difference, and dateText gets the formatted date
 * in both cases. When the alarm is null, both texts fall back on the view model's snoozeFlag.
 * create copies the captured alarm, view model and hide flag into a new instance that keeps the
 * scope in value, and invoke runs the body straight through without suspending.
 */
package alarm.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableField;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.stopwatch.functions.ArityFunction2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model2.JobSpec;
import kotlin.ResultKt;
import di.module.Intrinsics;
import android.util.Pair;
import kotlin.Unit;
import app.alarm.notification.TimeUtils;

public final class AlarmTimeLabelUpdater extends SuspendLambda implements ArityFunction2 {
    public final JobSpec alarm;
    public final AlarmViewModel viewModel;

    /**
     * When true and the ring is zero days away, alarmText is set to an empty string instead of an
     * hour count; dateText is still set.
     */
    public final boolean hideLabel;

    public AlarmTimeLabelUpdater(JobSpec jobSpec, AlarmViewModel alarmViewModel, boolean hideLabel, Continuation continuation) {
        super(2, continuation);
        this.alarm = jobSpec;
        this.viewModel = alarmViewModel;
        this.hideLabel = hideLabel;
    }

    /**
     * Receives the scope argument handed to create.
     */
    public java.lang.Object value;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        JobSpec jobSpec = alarm;
        AlarmViewModel alarmViewModel = viewModel;
        boolean hide = hideLabel;
        AlarmTimeLabelUpdater alarmTimeLabelUpdater = new AlarmTimeLabelUpdater(jobSpec, alarmViewModel, hide, continuation);
        alarmTimeLabelUpdater.value = value;
        return alarmTimeLabelUpdater;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AlarmTimeLabelUpdater alarmTimeLabelUpdater = (AlarmTimeLabelUpdater) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        alarmTimeLabelUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption result before any view model field is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        Unit updated = null;
        JobSpec jobSpec = alarm;
        // A null alarm leaves l null, which skips the whole formatting block and falls through to
        // the fallback at the bottom.
        Long l = jobSpec != null ? new java.lang.Long(jobSpec.timestamp) : null;
        Unit unit = Unit.INSTANCE;
        AlarmViewModel alarmViewModel = viewModel;
        if (l != null) {
            Pair splitDaysAndHours = TimeUtils.splitDaysAndHours(l);
            // splitDaysAndHours yields a (days, hours) pair; zero days selects the hour strings,
            // e.g. (0, 5) picks the third string formatted with 5.
            if (((java.lang.Number) splitDaysAndHours.first).intValue() == 0) {
                ObservableField observableField = alarmViewModel.alarmText;
                String text;
                if (hideLabel) {
                    text = "";
                } else {
                    Object hours = splitDaysAndHours.second;
                    java.lang.Number number = (java.lang.Number) hours;
                    int intValue = number.intValue();
                    Application application = alarmViewModel.context;
                    // Fewer than 1 hour and exactly 1 hour each get their own fixed string; 2 or
                    // more pass the hour count as the format argument.
                    if (intValue < 1) {
                        text = application.getString(2132017908);
                        Intrinsics.checkNotNull(text);
                    } else if (number.intValue() == 1) {
                        text = application.getString(2132017909);
                        Intrinsics.checkNotNull(text);
                    } else {
                        text = application.getString(2132017910, hours);
                        Intrinsics.checkNotNull(text);
                    }
                }
                observableField.set(text);
                alarmViewModel.dateText.set(TimeUtils.formatDate("EEE, MMM d, hh:mm aa", l));
            } else {
                ObservableField observableField2 = alarmViewModel.alarmText;
                // formatTimeDifference takes the raw timestamp, not the split pair.
                Object[] formatArgs = {com.bumptech.glide.MiscUtilsKt.formatTimeDifference(jobSpec.timestamp, true)};
                observableField2.set(alarmViewModel.context.getString(2132017907, formatArgs));
                alarmViewModel.dateText.set(TimeUtils.formatDate("EEE, MMM d, hh:mm aa", l));
            }
            updated = unit;
        }
        // updated stays null only when the alarm was null, since every non-null path sets it.
        if (updated == null) {
            // areEqual against FALSE means a null snooze flag is treated like TRUE and gives an
            // empty alarm text.
            boolean flagUnset = Intrinsics.areEqual(alarmViewModel.snoozeFlag.get(), java.lang.Boolean.FALSE);
            ObservableField observableField3 = alarmViewModel.alarmText;
            if (flagUnset) {
                observableField3.set(alarmViewModel.context.getString(2132017918));
            } else {
                observableField3.set("");
            }
            alarmViewModel.dateText.set("");
        }
        return unit;
    }
}
