/*
 * Binds a clickable card whose visibility follows a Boolean variable and whose click goes to an
 * AlarmViewModel variable. setVariable stores either variable, sets its dirty bit and requests a
 * rebind. executeBindings then shows or hides the inner container and, on a full invalidation,
 * attaches the click listener. A click reaches onClick, which launches a coroutine in the view
 * model's scope and posts a UiEvent.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import alarm.viewmodel.AlarmViewModel;
import alarm.viewmodel.NoAlarmScreenAnalyticsCoroutine;
import app.alarm2.AlarmClickListener;
import callback.ClickHandler;
import di.module.Intrinsics;
import events.EventBus;
import events.UiEvent;

public final class ItemCardBinding2 extends ItemCardBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout container2;
    public final AlarmClickListener clickListener;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind.
     */
    public long dirtyFlags = -1L;

    static {
        ItemCardBinding2.sViewsWithIds.put(2131428186, 2);
        ItemCardBinding2.sViewsWithIds.put(2131428737, 3);
    }

    public ItemCardBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        // Four slots: 0 is the inner ConstraintLayout, 1 the card, and 2 and 3 come from the id
        // table.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts)null, ItemCardBinding2.sViewsWithIds));
    }

    private ItemCardBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view, (CardView)mapBindings[1], (AppCompatImageView)mapBindings[2], (AppCompatTextView)mapBindings[3]);
        ((CardView)this.container).setTag((Object)null);
        (this.container2 = (ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.setRootTag(view);
        // The listener gets this binding as its ClickHandler and is attached to the card during
        // the first bind.
        this.clickListener = new AlarmClickListener(1, 1, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Id 8 stores the Boolean in data under bit 0x1; id 14 stores the AlarmViewModel in
        // extraData under bit 0x2; any other id is refused with false.
        if (8 == n) {
            this.data = (Boolean)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else {
            if (14 != n) {
                return false;
            }
            this.extraData = (AlarmViewModel)o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void onClick(final int n) {
        // Starts the view model coroutine and posts a UI event
        final AlarmViewModel alarmViewModel = (AlarmViewModel)this.extraData;
        // With no view model set, a click does nothing.
        if (alarmViewModel != null) {
            Intrinsics.launch(ViewModelKt.getViewModelScope(alarmViewModel), alarmViewModel.dispatcher.main, null, new NoAlarmScreenAnalyticsCoroutine(2, null), 2);
            EventBus.post(new UiEvent(null));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean data = (Boolean)this.data;
        // Bit 0x1 (data changed) or 0x4 (invalidate-all) recomputes visibility. For example, after
        // the constructor the flags are 0x4, and 0x4 & 0x5 is nonzero, so a null data unboxes to
        // false and the container gets 8, View.GONE.
        final long dataChanged = dirtyFlags & 0x5L;
        int visibility = 0;
        if (dataChanged != 0L) {
            final boolean b = ViewDataBinding.safeUnbox(data);
            if (dataChanged != 0L) {
                dirtyFlags |= b ? 16L : 8L;
            }
            if (!b) {
                visibility = 8;
            }
        }
        // Only a full invalidation attaches the listener. A change of extraData alone (0x2)
        // updates no view, because onClick reads extraData only when the card is clicked.
        if ((0x4L & dirtyFlags) != 0x0L) {
            ((CardView)this.container).setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            this.container2.setVisibility(visibility);
        }
    }
}
