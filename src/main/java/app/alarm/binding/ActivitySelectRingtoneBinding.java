/*
 * Binds a RingtonePreviewViewModel to a ringtone selection screen. The view model's ringtoneList
 * goes into the RecyclerView through RecyclerListBinder. Its isPlaying flag picks the trailing
 * icon's drawable, and clicks on the two icons come back through _internalCallbackOnClick. Setters
 * and observable callbacks only set bits in dirtyFlags and request a rebind. executeBindings then
 * takes a snapshot of the bits, clears them, and updates only the views tied to the bits that were
 * set.
 */
package app.alarm.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import alarm.viewmodel.RingtonePreviewViewModel;
import app.alarm2.AlarmClickListener;
import callback.ClickHandler;
import app.recycler.RecyclerListBinder;

/**
 * Implements ClickHandler so that each AlarmClickListener built in the constructor can call back
 * into this binding with its own source id.
 */
public final class ActivitySelectRingtoneBinding extends SeekBarListBinding implements ClickHandler {

    /**
     * Listener with source id 1, attached to leadingIcon; its click copies the view model's
     * selectedRingtone into playStateLiveData.
     */
    public final AlarmClickListener mboundView1;
    /**
     * Listener with source id 2, attached to trailingIcon; its click calls playRingtone(false).
     */
    public final AlarmClickListener mboundView2;
    /**
     * Bit meanings: 1 = ringtoneList field changed, 2 = isPlaying changed, 4 = view model
     * replaced, 8 = full invalidate. The initial -1 is overwritten with 8 by invalidateAll in the
     * constructor.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps a view id in the layout to its slot in the bindings array, which lets mapBindings find
     * views that carry no binding expression (slots 4 to 7).
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();


    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is the first argument given to the AlarmClickListener that fired; any id other
        // than 1 or 2 does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                RingtonePreviewViewModel ringtonePreviewViewModel = this.viewModel;
                // viewModel stays null until setViewModel runs, so a click before that is ignored.
                if (ringtonePreviewViewModel != null) {
                    ringtonePreviewViewModel.playRingtone(false);
                }
            }
        } else {
            RingtonePreviewViewModel ringtonePreviewViewModel = this.viewModel;
            if (ringtonePreviewViewModel != null) {
                ringtonePreviewViewModel.playStateLiveData.setValue(ringtonePreviewViewModel.selectedRingtone);
            }
        }
    }


    static {
        VIEW_ID_MAP.put(2131428344, 4);
        VIEW_ID_MAP.put(2131428903, 5);
        VIEW_ID_MAP.put(2131427513, 6);
        VIEW_ID_MAP.put(2131427515, 7);
    }
    public ActivitySelectRingtoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are mapped once and handed on to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    /**
     * Slot layout of bindings: 0 root ConstraintLayout, 1 leading icon, 2 RecyclerView, 3 trailing
     * icon, 7 SeekBar; slots 4 to 6 come from VIEW_ID_MAP.
     */
    private ActivitySelectRingtoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView)bindings[1], (SeekBar)bindings[7], (ImageView)bindings[3], (RecyclerView)bindings[2]);
        AppCompatTextView labelView = (AppCompatTextView)bindings[6];
        AppCompatTextView headerView = (AppCompatTextView)bindings[4];
        ConstraintLayout innerLayout = (ConstraintLayout)bindings[5];
        // Clears the tag that mapBindings used to locate each bound view, so the views no longer
        // carry it.
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        this.mboundView1 = new AlarmClickListener(1, 1, (ClickHandler)this);
        this.mboundView2 = new AlarmClickListener(2, 1, (ClickHandler)this);
        // Sets dirtyFlags to 8 and schedules the first bind, which is what attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        List observableList;
        ObservableBoolean observableBoolean = null;
        long dirtyFlag;
        boolean isPlaying;
        int imageResId;
        Drawable imageDrawable;
        // Takes the snapshot and clears it under the same lock the setters use. A change that
        // arrives while binding runs then sets a fresh bit for the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RingtonePreviewViewModel ringtonePreviewViewModel = this.viewModel;
        imageDrawable = null;
        // 15 = 1|2|4|8, so this block runs for any change that needs to read the view model.
        if ((dirtyFlag & 15L) != 0L) {
            // 13 = 1|4|8: the list changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlag & 13L) != 0L) {
                ObservableField ringtoneListField = ringtonePreviewViewModel != null ? ringtonePreviewViewModel.ringtoneList : null;
                // Registers a listener on the field under local id 0, so its later changes arrive
                // in onFieldChange with mLocalFieldId 0; passing null drops the earlier
                // registration.
                updateRegistration(0, ringtoneListField);
                if (ringtoneListField != null) {
                    observableList = (List)ringtoneListField.get();
                } else {
                    observableList = null;
                }
            } else {
                observableList = null;
            }
            // 14 = 2|4|8: the playing flag changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlag & 14L) != 0L) {
                if (ringtonePreviewViewModel != null) {
                    observableBoolean = ringtonePreviewViewModel.isPlaying;
                }
                updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    // A missing view model or field counts as not playing.
                    isPlaying = observableBoolean.get();
                } else {
                    isPlaying = false;
                }
                if ((dirtyFlag & 14L) != 0L) {
                    dirtyFlag = isPlaying ? (dirtyFlag | 32L) : (dirtyFlag | 16L);
                }
                if (isPlaying) {
                    imageResId = 2131231308;
                } else {
                    imageResId = 2131231312;
                }
                imageDrawable = AppCompatResources.getDrawable(this.trailingIcon.getContext(), imageResId);
            }
        } else {
            observableList = null;
        }
        // Bit 8 comes only from invalidateAll, so the listeners are set once per full invalidate
        // rather than on every data change.
        if ((dirtyFlag & 8L) != 0L) {
            this.leadingIcon.setOnClickListener(this.mboundView1);
            this.trailingIcon.setOnClickListener(this.mboundView2);
        }
        if ((dirtyFlag & 14L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.trailingIcon, imageDrawable);
        }
        if ((dirtyFlag & 13L) != 0L) {
            // Receives null when there is no view model or no list field.
            RecyclerListBinder.bindList(this.recyclerView, observableList, false, false);
        }
    }

    @Override
    public final void setViewModel(@Nullable RingtonePreviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the constructor's
            // invalidateAll.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 lies inside every mask executeBindings checks, so the
            // other bits add nothing.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // These local ids match the indexes passed to updateRegistration in executeBindings: 0 for
        // the list field, 1 for isPlaying.
        switch (mLocalFieldId) {
            case 0: {
                return onChangeViewModelRingtoneList((ObservableField)object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsPlaying((ObservableBoolean)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelRingtoneList(ObservableField observableField, int fieldId) {
        // A fieldId of 0 is what an observable field reports when its whole value changes; any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPlaying(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // 12 is the variable id for the view model, and the same id is sent by
        // notifyPropertyChanged in setViewModel. Any other id returns false so the caller knows
        // this layout does not hold that variable.
        if (12 == variableId) {
            setViewModel((RingtonePreviewViewModel)value);
        } else {
            return false;
        }
        return true;
    }
}
