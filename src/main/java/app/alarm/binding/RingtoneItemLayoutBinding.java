/*
 * Binds one RingToneModel (data) and an ItemClickListener (extraData) to a list row. The name
 * fills the title, the selected flag shows or hides the container image, and an id of -1 picks
 * which of two drawables imageView shows. A click on the row marks the ringtone as the view
 * model's selection, starts its preview, and launches MarkRingtoneSelectedJob. dirtyFlags uses bit
 * 1 for new data, bit 2 for a new listener and bit 4 for a full invalidate.
 */
package app.alarm.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;

import com.welrovan.android.fenlerix.data.model.RingToneModel;

import alarm.viewmodel.ItemClickListener;
import alarm.viewmodel.MarkRingtoneSelectedJob;
import alarm.viewmodel.RingtoneItemListener;
import alarm.viewmodel.RingtonePreviewViewModel;
import app.alarm2.AlarmClickListener;
import callback.ClickHandler;

public final class RingtoneItemLayoutBinding extends ItemCardBinding implements ClickHandler {

    public long dirtyFlags = -1L;
    /**
     * Row click listener with source id 1, set on rootLayout.
     */
    public final AlarmClickListener mboundView0;
    public final ConstraintLayout rootLayout;

    public RingtoneItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are mapped once and handed on to the main constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Slot layout of bindings: 0 root ConstraintLayout, 1 title, 2 imageView, 3 the view stored as
     * container.
     */
    private RingtoneItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView)bindings[2], (AppCompatTextView)bindings[1], (AppCompatImageView)bindings[3]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        ((AppCompatImageView)this.container).setTag(null);
        setRootTag(root);
        this.mboundView0 = new AlarmClickListener(1, 1, (ClickHandler)this);
        invalidateAll();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        RingToneModel ringToneModel = (RingToneModel)this.data;
        ItemClickListener itemClickListener = (ItemClickListener)this.extraData;
        // Without a listener the click is ignored.
        if (itemClickListener != null) {
            // The listener must be a RingtoneItemListener; any other ItemClickListener type fails
            // this cast with a ClassCastException.
            RingtoneItemListener ringtoneItemListener = (RingtoneItemListener)itemClickListener;
            di.module.Intrinsics.checkNotNullParameter(ringToneModel, "ringtoneModel");
            RingtonePreviewViewModel ringtonePreviewViewModel = ringtoneItemListener.viewModel;
            // This is the same field that the ringtone screen's leading icon click forwards to
            // playStateLiveData.
            ringtonePreviewViewModel.selectedRingtone = ringToneModel;
            ringtonePreviewViewModel.playRingtone(true);
            // Runs in the view model's scope, so the job is cancelled when that view model is
            // cleared.
            di.module.Intrinsics.launch(ViewModelKt.getViewModelScope(ringtonePreviewViewModel), null, null, new MarkRingtoneSelectedJob(ringtonePreviewViewModel, ringToneModel, null), 3);
        }
    }


    @Override
    public final void executeBindings() {
        boolean selected;
        String resourceValue;
        Drawable drawableTint;
        int imageVisibility;
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RingToneModel model = (RingToneModel)this.data;
        Integer ringtoneId = null;
        // 5 = 1|4: new data or a full invalidate. A new listener alone (bit 2) changes no view.
        if ((dirtyFlag & 5L) != 0L) {
            if (model != null) {
                resourceValue = model.getName();
                ringtoneId = model.getId();
                selected = model.getSelected();
            } else {
                resourceValue = null;
                selected = false;
            }
            if ((dirtyFlag & 5L) != 0L) {
                dirtyFlag = selected ? (dirtyFlag | 64L) : (dirtyFlag | 32L);
            }
            // safeUnbox turns a null id into 0.
            int selectedId = ViewDataBinding.safeUnbox(ringtoneId);
            // 0 and 8 are View.VISIBLE and View.GONE, so the container image shows only for the
            // selected row.
            if (selected) {
                imageVisibility = 0;
            } else {
                imageVisibility = 8;
            }
            // selectedId is reused as a flag: 1 when the id is -1, else 0. For example, id -1
            // loads the first drawable below, while id 7 or a null id (unboxed to 0) loads the
            // second.
            if (selectedId == -1) {
                selectedId = 1;
            } else {
                selectedId = 0;
            }
            if ((dirtyFlag & 5L) != 0L) {
                dirtyFlag = selectedId != 0 ? (dirtyFlag | 16L) : (dirtyFlag | 8L);
            }
            Drawable resourceDrawable = AppCompatResources.getDrawable(this.imageView.getContext(), selectedId != 0 ? 2131231381 : 2131231300);
            drawableTint = resourceDrawable;
        } else {
            drawableTint = null;
            resourceValue = null;
            selected = false;
            imageVisibility = 0;
        }
        // Bit 4 comes only from invalidateAll, so the row listener is attached once per full
        // invalidate.
        if ((dirtyFlag & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.mboundView0);
        }
        if ((dirtyFlag & 5L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, drawableTint);
            TextViewBindingAdapter.setText(this.titleText, resourceValue);
            ((AppCompatImageView)this.container).setVisibility(imageVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 5, so a full invalidate also rebinds the title, image and
            // visibility.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // This binding registers no observables, so there is never a field change to handle.
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // 12 carries the ringtone model and 11 the click listener. Each sets its own bit and
        // announces the change under the same id.
        if (12 == variableId) {
            this.data = (RingToneModel)value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        } else if (11 == variableId) {
            this.extraData = (ItemClickListener)value;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
        } else {
            return false;
        }
        return true;
    }
}
