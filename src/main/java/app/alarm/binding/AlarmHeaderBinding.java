/*
 * Binds a FenleRixViewModel to a header layout that has two text views and a RecyclerView, using
 * the data binding dirty-flag scheme. setVariable and onFieldChange only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, reads only the
 * observables whose bits are set, re-registers them so their later changes reach onFieldChange,
 * and pushes the values to the views. Bits 1, 2, 4 and 8 track the city, timezone list, style and
 * multiple-items observables, 16 a new view model and 32 a full rebind, so every mask used below
 * includes 48 to refresh everything in those two cases.
 */
package app.alarm.binding;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.binding.ViewPairBinding;
import app.clock.FenleRixViewModel;
import alarm.viewmodel.ViewModelEntry;
import app.binding.BindingAdaptersKt;
import app.binding.RecyclerItemClickListener;
import app.recycler.RecyclerListBinder;
import di.module.Intrinsics;

public final class AlarmHeaderBinding extends ViewPairBinding {
    /**
     * Maps a view found by resource id rather than by binding tag to its slot in the bindings
     * array; here that view lands in slot 4, which the constructor passes to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, guarded by this object's monitor; zero means the views match the model.
     * The constructor's invalidateAll replaces the initial -1 with 32.
     */
    public long mDirtyFlags = -1;
    /**
     * Listener currently attached to recyclerView, kept so the next view model change can remove
     * it before adding a new one.
     */
    private RecyclerView.OnItemTouchListener itemTouchListener;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428122, 4);
    }

    public AlarmHeaderBinding(DataBindingComponent component, View contentView0) {
        // mapBindings walks the inflated hierarchy into a five-slot array, placing tagged views by
        // their tag index and the view in sViewsWithIds by its id.
        this(component, contentView0, ViewDataBinding.mapBindings(component, contentView0, 5, null, sViewsWithIds));
    }

    private AlarmHeaderBinding(DataBindingComponent component, View contentView0, Object[] bindings) {
        super(component, contentView0, 4, (AppCompatTextView) bindings[1], (View) bindings[4]);
        this.mDirtyFlags = -1;
        ((AppCompatTextView) this.topView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        // setRootTag stores this binding on the root view; the setTag(null) calls above clear the
        // tags the layout used to locate the views.
        setRootTag(contentView0);

        // Marks everything dirty (32) and schedules the first executeBindings, so the views are
        // filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a field change that arrives during binding sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // May be null until setVariable runs; every read below then falls back to null or false
        // and passes that to the views.
        FenleRixViewModel viewModel = (FenleRixViewModel) this.data;
        SpannableStringBuilder spannableStringBuilder;
        ViewModelEntry callback;
        String styleText;
        boolean titleVisible;
        List timezoneItems;
        // 63 covers all six bits; if none is set the views are left untouched. Example: only the
        // city observable changed, so flags are 1, only the 49 block reads a value, and at the end
        // only titleView's text is rewritten.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                ObservableField cityField;
                if (viewModel != null) {
                    cityField = viewModel.cityField;
                } else {
                    cityField = null;
                }
                // Registering slot 0 on the current field also drops the field of a previous view
                // model, so only the new model's changes reach onFieldChange.
                updateRegistration(0, cityField);
                if (cityField != null) {
                    spannableStringBuilder = (SpannableStringBuilder) cityField.get();
                } else {
                    spannableStringBuilder = null;
                }
            } else {
                spannableStringBuilder = null;
            }
            if ((50 & dirtyFlags) != 0) {
                ObservableField timezoneField;
                if (viewModel != null) {
                    timezoneField = viewModel.timezoneItems;
                } else {
                    timezoneField = null;
                }
                updateRegistration(1, timezoneField);
                if (timezoneField != null) {
                    timezoneItems = (List) timezoneField.get();
                } else {
                    timezoneItems = null;
                }
            } else {
                timezoneItems = null;
            }
            // The callback is a plain field, not an observable, so it is re-read only on a new
            // view model or a full rebind.
            if ((48 & dirtyFlags) != 0 && viewModel != null) {
                callback = viewModel.adsCallback;
            } else {
                callback = null;
            }
            if ((52 & dirtyFlags) != 0) {
                ObservableField observableField;
                if (viewModel != null) {
                    observableField = viewModel.styleField;
                } else {
                    observableField = null;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    styleText = (String) observableField.get();
                } else {
                    styleText = null;
                }
            } else {
                styleText = null;
            }
            if ((56 & dirtyFlags) != 0) {
                ObservableBoolean hasMultipleItems;
                if (viewModel != null) {
                    hasMultipleItems = viewModel.hasMultipleItems;
                } else {
                    hasMultipleItems = null;
                }
                updateRegistration(3, hasMultipleItems);
                // The title is visible exactly when hasMultipleItems is false; a missing model or
                // field reads as false and so yields true here.
                titleVisible = !(hasMultipleItems != null ? hasMultipleItems.get() : false);
            } else {
                titleVisible = false;
            }
        } else {
            timezoneItems = null;
            spannableStringBuilder = null;
            styleText = null;
            callback = null;
            titleVisible = false;
        }
        // The style string goes to topView, while the city spannable goes to titleView further
        // down.
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.topView, styleText);
        }
        // Each new view model or full rebind replaces the item touch listener added by the
        // previous run.
        if ((48 & dirtyFlags) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            Intrinsics.checkNotNullParameter(recyclerView, "recycleView");
            Intrinsics.checkNotNullParameter(callback, "clickListener");
            Context context = recyclerView.getContext();
            if (this.itemTouchListener != null) {
                recyclerView.removeOnItemTouchListener(this.itemTouchListener);
            }
            this.itemTouchListener = new RecyclerItemClickListener(context, recyclerView, callback);
            recyclerView.addOnItemTouchListener(this.itemTouchListener);
        }
        if ((50 & dirtyFlags) != 0) {
            RecyclerListBinder.bindList(this.recyclerView, timezoneItems, true, true);
        }
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, spannableStringBuilder);
        }
        if ((dirtyFlags & 56) != 0) {
            BindingAdaptersKt.bindVisibility(this.titleView, titleVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 32 left by invalidateAll, counts as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 32 already makes every mask in
            // executeBindings match.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int int0, Object object0, int int1) {
        // int0 is the slot given to updateRegistration: 0 city, 1 timezone list, 2 style, 3
        // hasMultipleItems, each mapped to bit 1 << slot.
        switch (int0) {
            case 0:
                // int1 is the changed property id; only 0, a change of the whole value, marks the
                // bit, while other ids return false so no rebind is requested.
                if (int1 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (int1 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (int1 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (int1 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 15 is bound; any other id returns false and leaves the binding
        // unchanged. A value that is not a FenleRixViewModel throws ClassCastException before any
        // flag is set.
        if (15 == variableId) {
            this.data = (FenleRixViewModel) variable;
            synchronized (this) {
                // Bit 16 makes every mask match on the next pass, which re-reads and re-registers
                // all fields of the new model and replaces the item touch listener.
                this.mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
