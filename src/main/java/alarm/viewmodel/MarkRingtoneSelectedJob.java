/*
 * Marks one ringtone as selected in RingtonePreviewViewModel's list of picker rows and clears the
 * flag on all the others. It runs as a coroutine body that finishes without suspending.
 * invokeSuspend reads the rows, updates the RingToneModel each row holds under key 12, and sets a
 * rebuilt list back on the field.
 */
package alarm.viewmodel;

import app.recycler.ItemModel;

import com.welrovan.android.fenlerix.data.model.RingToneModel;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import support.CoreUtils;

import java.util.ArrayList;
import java.util.List;

public final class MarkRingtoneSelectedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RingtonePreviewViewModel viewModel;
    public final RingToneModel ringtone;

    public MarkRingtoneSelectedJob(RingtonePreviewViewModel viewModel, RingToneModel ringtone, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.ringtone = ringtone;
    }

    /**
     * Each run gets a fresh instance carrying the same view model and ringtone, and invoke runs
     * the body at once.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MarkRingtoneSelectedJob(this.viewModel, this.ringtone, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((MarkRingtoneSelectedJob) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A new list instance is set because ObservableField notifies bindings only when the value
        // is a different object. The row objects themselves are reused. Ids are compared
        // null-safely, so two null ids count as a match.
        List updatedList = new ArrayList();
        List<ItemModel> items = (List<ItemModel>) this.viewModel.ringtoneList.get();
        if (items != null) {
            for (ItemModel item : items) {
                Object data = item.getValue(12);
                if (data instanceof RingToneModel) {
                    RingToneModel rt = (RingToneModel) data;
                    rt.setSelected(CoreUtils.areEqual(this.ringtone.getId(), rt.getId()));
                }
                if (data != null) {
                    item.putValue(12, data);
                }
                updatedList.add(item);
            }
            this.viewModel.ringtoneList.set(updatedList);
        }
        return Unit.INSTANCE;
    }
}
