/*
 * Sets or clears the repeat days at indexes 1 to 5 in one step, both on the weekDays chip models
 * and in daysOfWeek, then signals weekDaysUpdated.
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

public final class SelectAllWeekDaysJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmEditViewModel viewModel;
    public final boolean selected;

    public SelectAllWeekDaysJob(AlarmEditViewModel viewModel, boolean isSelected, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.selected = isSelected;
    }

    /**
     * create gives each run its own copy of the view model and flag. invoke runs the body straight
     * away, since it never suspends.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectAllWeekDaysJob(this.viewModel, this.selected, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SelectAllWeekDaysJob) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List<WeekDaysModel> days = (List<WeekDaysModel>) this.viewModel.weekDays.get();
        boolean isSelected = this.selected;
        // Indexes 1 to 5 are the working days
        for (int i = 1; i < 6; i++) {
            // A null chip list skips the chips but still sets the day bits. A non-null list needs
            // at least six entries.
            if (days != null) {
                WeekDaysModel wdm = days.get(i);
                if (wdm != null) {
                    ObservableBoolean isSelected2 = wdm.isSelected();
                    if (isSelected2 != null) {
                        isSelected2.set(isSelected);
                    }
                }
            }
            this.viewModel.daysOfWeek.set(i, isSelected);
        }
        // setValue, unlike postValue, must be called on the main thread, so this job has to run
        // there.
        this.viewModel.weekDaysUpdated.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
