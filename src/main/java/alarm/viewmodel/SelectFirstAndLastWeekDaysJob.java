/*
 * Sets or clears the repeat days at indexes 0 and 6 together, on the weekDays chip models and in
 * daysOfWeek, then signals weekDaysUpdated. It mirrors SelectAllWeekDaysJob for the two outer
 * indexes.
 */
package alarm.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.welrovan.android.fenlerix.data.model.WeekDaysModel;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SelectFirstAndLastWeekDaysJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmEditViewModel viewModel;
    public final boolean selected;

    public SelectFirstAndLastWeekDaysJob(AlarmEditViewModel viewModel, boolean isSelected, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.selected = isSelected;
    }

    /**
     * Each run gets a fresh instance with the same view model and flag, and invoke runs the
     * non-suspending body at once.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectFirstAndLastWeekDaysJob(this.viewModel, this.selected, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SelectFirstAndLastWeekDaysJob) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List<WeekDaysModel> days = (List<WeekDaysModel>) this.viewModel.weekDays.get();
        boolean isSelected = this.selected;
        // Each chip is updated only when the list, the entry and its ObservableBoolean are all
        // non-null. A non-null list must hold at least seven entries for get(6).
        if (days != null) {
            WeekDaysModel wdm = days.get(0);
            if (wdm != null) {
                ObservableBoolean isSelected2 = wdm.isSelected();
                if (isSelected2 != null) {
                    isSelected2.set(isSelected);
                }
            }
        }
        if (days != null) {
            WeekDaysModel wdm = days.get(6);
            if (wdm != null) {
                ObservableBoolean isSelected3 = wdm.isSelected();
                if (isSelected3 != null) {
                    isSelected3.set(isSelected);
                }
            }
        }
        // The day bits are set even when the chip list is null, so SaveAlarmJob still sees the
        // change. The setValue below requires the main thread.
        this.viewModel.daysOfWeek.set(0, isSelected);
        this.viewModel.daysOfWeek.set(6, isSelected);
        this.viewModel.weekDaysUpdated.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
