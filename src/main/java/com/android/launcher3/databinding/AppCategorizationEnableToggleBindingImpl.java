/*
 * Concrete binding for the toggle row. It maps seven view slots, wraps the included switch layout
 * as a nested binding, and forwards lifecycle, invalidation and execution to that nested binding.
 * It binds no data of its own, so executeBindings only clears its flags and runs the switch's
 * pending bindings. Pending state combines its own flags with the nested binding's, so a change
 * inside the switch keeps hasPendingBindings true.
 */
package com.android.launcher3.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.internal.PreferenceImageView;

public final class AppCategorizationEnableToggleBindingImpl extends AppCategorizationEnableToggleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public AppCategorizationEnableToggleBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // The seven slots follow the casts below: root 0, widgetFrame 1, the included switch 2,
        // iconFrame 3, icon 4, title 5, summary 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private AppCategorizationEnableToggleBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (PreferenceImageView) bindings[4], (LinearLayout) bindings[3],
                (PreferenceSwitchWidgetBinding) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (LinearLayout) bindings[1]);
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includeSwitch);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.widgetFrame.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, because the nested binding keeps its own flags.
        if (this.includeSwitch.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Also invalidates the nested binding, so the first pass re-runs the switch's bindings
        // too.
        this.includeSwitch.invalidateAll();
        this.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so that observers inside the included layout use the same lifecycle owner as
        // this binding.
        this.includeSwitch.setLifecycleOwner(owner);
    }

    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    private boolean onChangeIncludeSwitch(PreferenceSwitchWidgetBinding binding, int fieldId) {
        // Only field id 0 from the nested binding sets bit 1; other ids are ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
            return true;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeSwitch((PreferenceSwitchWidgetBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // executeBindingsOn runs the nested binding's pending bindings after this binding's flags
        // are cleared.
        executeBindingsOn(this.includeSwitch);
    }

    static {
        // The included layout named "preference_switch_widget" sits inside slot 1 and gets slot 2.
        // The four ids below map into slots 3 to 6. This block runs at class initialization,
        // before any constructor reads these fields.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"preference_switch_widget"}, new int[]{2}, new int[]{2131624328});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427942, 3);
        sViewsWithIds.put(16908294, 4);
        sViewsWithIds.put(16908310, 5);
        sViewsWithIds.put(16908304, 6);
    }
}
