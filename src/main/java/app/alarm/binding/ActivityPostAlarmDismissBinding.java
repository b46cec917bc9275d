/*
 * Binds a panel layout to an AlarmHomeViewModel by watching seven of its observables and pushing
 * their values into text views, an image and the visibility of a progress bar and two icons. Each
 * observable owns one bit in mDirtyFlags (0x01 isEditing, 0x02 selectedIndex, 0x04 isRefreshing,
 * 0x08 conditionText, 0x10 temperatureText, 0x20 weatherText, 0x40 locationName), 0x80 marks a new
 * view model and 0x100 a full invalidation. onFieldChange sets an observable's bit when it reports
 * a change. executeBindings then re-reads only the observables whose bit, 0x80 or 0x100 is set and
 * updates only the views tied to them. Both click listeners call refreshData.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.BindingAdaptersKt;
import callback.ClickHandler;
import app.alarm2.AlarmClickListener;
import di.module.KotlinHelpers;
import alarm.viewmodel.AlarmHomeViewModel;

public final class ActivityPostAlarmDismissBinding extends SettingsPanelBinding implements ClickHandler {

    /**
     * Maps view ids to slots 9 to 13.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1FF is the union of all nine bits.
     */
    public long mDirtyFlags;
    /**
     * Slot 1; shown or hidden from isEditing.
     */
    public final ProgressBar progressBar;
    /**
     * Slot 4; its visibility follows isRefreshing and its clicks arrive as id 2.
     */
    public final ImageView toggleButton;
    public final AlarmClickListener iconClickListener;
    public final AlarmClickListener toggleClickListener;

    static {
        sViewsWithIds.put(2131427990, 9);
        sViewsWithIds.put(2131427662, 10);
        sViewsWithIds.put(2131428713, 11);
        sViewsWithIds.put(2131428692, 12);
        sViewsWithIds.put(2131427589, 13);
    }

    public ActivityPostAlarmDismissBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, ActivityPostAlarmDismissBinding.sViewsWithIds));
    }

    private ActivityPostAlarmDismissBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[13], (ImageView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11], (ImageView) bindings[2], (AppCompatTextView) bindings[5], (ImageView) bindings[3], (AppCompatTextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.primaryText.setTag((Object) null);
        this.secondaryText.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag((Object) null);
        this.toggleButton = (ImageView) bindings[4];
        this.toggleButton.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        this.valueText.setTag((Object) null);
        this.actionIcon.setTag((Object) null);
        this.detailText.setTag((Object) null);
        this.setRootTag(root);
        // Ids 1 and 2 are the cases of onButtonClick.
        this.iconClickListener = new AlarmClickListener(1, 1, (ClickHandler) this);
        this.toggleClickListener = new AlarmClickListener(2, 1, (ClickHandler) this);
        // Overwrites the -1 with 0x100 so the first pass reads every observable and attaches both
        // listeners.
        this.invalidateAll();
    }

    @Override
    public final void onButtonClick(int iconId) {
        switch (iconId) {
            case 1: {
                AlarmHomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refreshData();
                }
                break;
            }
            case 2: {
                AlarmHomeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refreshData();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x80 is in every per-observable mask, so the next pass re-registers all seven
     * observables against the new view model (unregistering them when it is null) and rewrites
     * every dependent view.
     */
    @Override
    public final void setViewModel(AlarmHomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = mDirtyFlags | 0x80L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Values start at null, 0 or false, so with no view model the texts are set to null, the
     * visibilities are bound to false and the image resource is set to 0.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String primaryValue = null;
        int iconResId = 0;
        boolean isEditing = false;
        String secondaryValue = null;
        String weatherValue = null;
        String locationValue = null;
        boolean isRefreshing = false;
        AlarmHomeViewModel viewModel = this.viewModel;
        // Each mask is one observable bit plus 0x180. For example, 0x181 = 0x01 | 0x80 | 0x100,
        // and a temperatureText change alone (0x10) matches only 0x190, so only primaryText is
        // rewritten.
        if ((dirtyFlags & 0x1FFL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableBoolean isEditingValue = viewModel != null ? viewModel.isEditing : null;
                // Registering in local field slot 0 is what routes this observable's change
                // callbacks to case 0 of onFieldChange, so the slot numbers here must match that
                // switch.
                this.updateRegistration(0, isEditingValue);
                if (isEditingValue != null) {
                    isEditing = isEditingValue.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableInt selectedIndexValue = viewModel != null ? viewModel.selectedIndex : null;
                this.updateRegistration(1, selectedIndexValue);
                if (selectedIndexValue != null) {
                    // The int held by selectedIndex is used directly as the drawable resource id
                    // for iconImage.
                    iconResId = selectedIndexValue.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableBoolean isRefreshingValue = viewModel != null ? viewModel.isRefreshing : null;
                this.updateRegistration(2, isRefreshingValue);
                if (isRefreshingValue != null) {
                    isRefreshing = isRefreshingValue.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField conditionValue = viewModel != null ? viewModel.conditionText : null;
                this.updateRegistration(3, conditionValue);
                if (conditionValue != null) {
                    secondaryValue = (String) conditionValue.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField temperatureValue = viewModel != null ? viewModel.temperatureText : null;
                this.updateRegistration(4, temperatureValue);
                if (temperatureValue != null) {
                    primaryValue = (String) temperatureValue.get();
                }
            }
            if ((dirtyFlags & 0x1A0L) != 0) {
                ObservableField weatherValueObservable = viewModel != null ? viewModel.weatherText : null;
                this.updateRegistration(5, weatherValueObservable);
                if (weatherValueObservable != null) {
                    weatherValue = (String) weatherValueObservable.get();
                }
            }
            if ((dirtyFlags & 0x1C0L) != 0) {
                ObservableField locationValueObservable = viewModel != null ? viewModel.locationName : null;
                this.updateRegistration(6, locationValueObservable);
                if (locationValueObservable != null) {
                    locationValue = (String) locationValueObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, primaryValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, secondaryValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            BindingAdaptersKt.bindVisibility(this.progressBar, isEditing);
        }
        // Listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {
            this.toggleButton.setOnClickListener(this.toggleClickListener);
            this.actionIcon.setOnClickListener(this.iconClickListener);
        }
        // Both icons read the same flag, so they are shown or hidden together.
        if ((dirtyFlags & 0x184L) != 0) {
            BindingAdaptersKt.bindVisibility(this.toggleButton, isRefreshing);
            BindingAdaptersKt.bindVisibility(this.actionIcon, isRefreshing);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ImageView imageView = this.iconImage;
            KotlinHelpers.checkParameterNotNull(imageView, "imageView");
            imageView.setImageResource(iconResId);
        }
        if ((dirtyFlags & 0x1A0L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, weatherValue);
        }
        if ((dirtyFlags & 0x1C0L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, locationValue);
        }
    }

    /**
     * There are no included bindings, so only the local bits count.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        this.requestRebind();
    }

    /**
     * Slots 0 to 6 follow the registration order in executeBindings; each handler sets its
     * observable's bit only for field id 0 and returns true so a rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsEditing((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSelectedIndex((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeViewModelConditionText((ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeViewModelTemperatureText((ObservableField) object, fieldId);
            }
            case 5: {
                return onChangeViewModelWeatherText((ObservableField) object, fieldId);
            }
            case 6: {
                return onChangeViewModelLocationName((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x01 reruns only the isEditing read and the progress bar visibility.
     */
    private boolean onChangeViewModelIsEditing(ObservableBoolean viewModelIsEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedIndex(ObservableInt viewModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x02L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRefreshing(ObservableBoolean viewModelIsRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x04L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelConditionText(ObservableField viewModelConditionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x08L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTemperatureText(ObservableField viewModelTemperatureText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWeatherText(ObservableField viewModelWeatherText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationName(ObservableField viewModelLocationName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 14 and casts the value to AlarmHomeViewModel.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            this.setViewModel(((AlarmHomeViewModel) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
