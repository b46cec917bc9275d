/*
 * Builds the rows for the ringtone picker as a coroutine that returns a List instead of Unit. The
 * first row is always the default ringtone, followed by one row per supplied ringtone. Every row
 * carries its model and the view model's shared listener. The selected id decides which row starts
 * selected, and it sets the view model's selectedRingtone when a listed ringtone matches.
 */
package alarm.viewmodel;

import com.welrovan.android.fenlerix.data.model.RingToneModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.stopwatch.functions.ArityFunction2;
import app.recycler.ItemModel;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

public final class RingtoneListBuilder extends SuspendLambda implements ArityFunction2 {
    public final RingtonePreviewViewModel viewModel;
    /**
     * The value -1 stands for the default ringtone; any other value is matched against ringtone
     * ids.
     */
    public final int selectedId;
    public final List ringtones;

    public RingtoneListBuilder(RingtonePreviewViewModel ringtoneViewModel, int num, List list, Continuation $completion) {
        super(2, $completion);
        this.viewModel = ringtoneViewModel;
        this.selectedId = num;
        this.ringtones = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation $completion) {
        return new RingtoneListBuilder(this.viewModel, this.selectedId, this.ringtones, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object p1) {
        return ((RingtoneListBuilder)create(coroutineScope, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        List items = new ArrayList();
        RingtonePreviewViewModel ringtoneViewModel = this.viewModel;
        // The first row is the default ringtone; all rows use the ringtone item layout
        ItemModel itemModel = new ItemModel(2131624346);
        RingToneModel defaultRingTone = com.bumptech.glide.e_2.N(ringtoneViewModel.app);
        if (-1 == this.selectedId) {
            // Only the default row is marked here, and selectedRingtone is not changed for it.
            defaultRingTone.setSelected(true);
        }
        itemModel.putValue(12, defaultRingTone);
        RingtoneItemListener listener = ringtoneViewModel.ringtoneListener;
        itemModel.putValue(11, listener);
        items.add(itemModel);

        // The list is cast without a check, so an element that is not a RingToneModel fails here
        // with ClassCastException.
        for (RingToneModel ringTone : (List<RingToneModel>) this.ringtones) {
            Integer id = ringTone.getId();
            // A null id never matches. Flags are only set here, never cleared, so a model already
            // marked selected stays marked, and if several ringtones share the id,
            // selectedRingtone ends on the last one. For example, selectedId 3 with ids 1, 3 and 5
            // marks and stores the second ringtone.
            if (id != null && id.intValue() == this.selectedId) {
                ringTone.setSelected(true);
                ringtoneViewModel.selectedRingtone = ringTone;
            }
            ItemModel ringToneItem = new ItemModel(2131624346);
            ringToneItem.putValue(12, ringTone);
            ringToneItem.putValue(11, listener);
            items.add(ringToneItem);
        }
        // The returned list becomes the value of the coroutine.
        return items;
    }
}
