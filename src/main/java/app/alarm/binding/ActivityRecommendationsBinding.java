/*
 * Binds a layout with two Group views to a SettingsViewModel: expandedGroup is shown while
 * notificationsDisabled is true and collapsedGroup while overlayPermissionMissing is true, and
 * each is hidden otherwise. mDirtyFlags uses bit 1 for notificationsDisabled, 2 for
 * overlayPermissionMissing, 4 for a new view model and 8 for full invalidation. onFieldChange sets
 * bits 1 and 2 when the observables change and setViewModel sets bit 4. executeBindings then
 * re-reads and applies only the groups whose masks match.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import alarm.viewmodel.SettingsViewModel;

public final class ActivityRecommendationsBinding extends ItemToggleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    /**
     * Slot 1; visibility follows overlayPermissionMissing.
     */
    public final Group collapsedGroup;
    /**
     * Slot 2; visibility follows notificationsDisabled.
     */
    public final Group expandedGroup;

    public ActivityRecommendationsBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots and no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, ActivityRecommendationsBinding.sViewsWithIds));
    }

    private ActivityRecommendationsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 13, 9 and 3 become the parent's titleText, subtitleText and statusIcon.
        super(bindingComponent, view, (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[9], (ImageView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.collapsedGroup = ((Group) bindings[1]);
        this.collapsedGroup.setTag((Object) null);
        this.expandedGroup = ((Group) bindings[2]);
        this.expandedGroup.setTag((Object) null);
        this.setRootTag(view);
        // Overwrites the -1 with 8 so the first pass reads both observables.
        this.invalidateAll();
    }

    static {
        sViewsWithIds.put(2131427983, 3);
        sViewsWithIds.put(2131428766, 4);
        sViewsWithIds.put(2131428705, 5);
        sViewsWithIds.put(2131428013, 6);
        sViewsWithIds.put(2131428743, 7);
        sViewsWithIds.put(2131428742, 8);
        sViewsWithIds.put(2131427578, 9);
        sViewsWithIds.put(2131427994, 10);
        sViewsWithIds.put(2131428709, 11);
        sViewsWithIds.put(2131428708, 12);
        sViewsWithIds.put(2131427577, 13);
    }

    /**
     * Bit 4 is in both masks 0x0D and 0x0E, so a new view model re-registers both observables and
     * resets both groups; property id 15 is notified.
     */
    @Override
    public final void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = mDirtyFlags | 0x04L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int collapsedGroupVisibility = 0;
        boolean overlayPermissionMissing = false;
        int expandedGroupVisibility = 0;
        boolean notificationsDisabled = false;
        SettingsViewModel viewModel = this.viewModel;
        // 0x0F is the union of the two masks, 0x0D = 1 | 4 | 8 and 0x0E = 2 | 4 | 8, so a change
        // to one observable leaves the other group untouched.
        if (((dirtyFlags & 0x0FL) != 0)) {
            if (((dirtyFlags & (0x0DL)) != 0)) {
                ObservableBoolean notificationsDisabledValue = viewModel != null ? viewModel.notificationsDisabled : null;
                this.updateRegistration(0, notificationsDisabledValue);
                if (notificationsDisabledValue != null) {
                    notificationsDisabled = notificationsDisabledValue.get();
                }
                if ((dirtyFlags & (0x0DL)) != 0) {
                    if (notificationsDisabled) {
                        dirtyFlags |= (0x20L);
                    } else {
                        dirtyFlags |= (0x10L);
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; with no view model the flag stays false,
                // so the group is hidden.
                if (notificationsDisabled) {
                    expandedGroupVisibility = 0;
                } else {
                    expandedGroupVisibility = 8;
                }
            }
            if (((dirtyFlags & (0x0EL)) != 0)) {
                ObservableBoolean overlayPermissionMissingValue = viewModel != null ? viewModel.overlayPermissionMissing : null;
                this.updateRegistration(1, overlayPermissionMissingValue);
                if (overlayPermissionMissingValue != null) {
                    overlayPermissionMissing = overlayPermissionMissingValue.get();
                }
                if ((dirtyFlags & (0x0EL)) != 0) {
                    if (overlayPermissionMissing) {
                        dirtyFlags |= (0x80L);
                    } else {
                        dirtyFlags |= (0x40L);
                    }
                }
                // Same rule as above: visible only while overlayPermissionMissing is true.
                if (overlayPermissionMissing) {
                    collapsedGroupVisibility = 0;
                } else {
                    collapsedGroupVisibility = 8;
                }
            }
        }
        // A Group applies its visibility to every view it references, so the whole set changes at
        // once.
        if ((dirtyFlags & (0x0EL)) != 0) {
            this.collapsedGroup.setVisibility(collapsedGroupVisibility);
        }
        if ((dirtyFlags & (0x0DL)) != 0) {
            this.expandedGroup.setVisibility(expandedGroupVisibility);
        }
    }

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
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    /**
     * Slot 0 is notificationsDisabled and slot 1 is overlayPermissionMissing, as registered in
     * executeBindings.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelShouldShowPrimaryNotificationGroup((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeViewModelShouldShowSecondaryOverlayGroup((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelShouldShowPrimaryNotificationGroup(ObservableBoolean viewModelShouldShowPrimaryNotificationGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x01L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShouldShowSecondaryOverlayGroup(ObservableBoolean viewModelShouldShowSecondaryOverlayGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = mDirtyFlags | 0x02L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 15, the id notified by setViewModel.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            this.setViewModel(((SettingsViewModel) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
