/*
 * Declares the settings search screen's views as final fields: the insets frame, results list,
 * search bar and its two containers, panel, toolbar, and the view shown for no results. A concrete
 * subclass finds them and passes them to the protected constructor in one fixed order. The static
 * factories inflate R.layout.activity_settings_search, or bind an existing view, through the data
 * binding library with DataBindingUtil's default component. They return whatever binding the
 * library creates for that layout.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.android.launcher.settings.ui.search.SettingsSearchView;
import ch.android.launcher.views.PreferenceRecyclerView;
import com.android.launcher3.InsettableFrameLayout;
import com.android.launcher3.R;

/**
 * Binding of activity_settings_search (its views in the order ActivitySettingsSearchBindingImpl passes them).
 */
public abstract class ActivitySettingsSearchBinding extends ViewDataBinding {
    @NonNull
    public final InsettableFrameLayout insets;
    @NonNull
    public final PreferenceRecyclerView results;
    @NonNull
    public final LinearLayout searchbarContainerInternal;
    @NonNull
    public final CardView searchbar;
    @NonNull
    public final FrameLayout searchbarContainer;
    @NonNull
    public final ConstraintLayout searchPanel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SettingsSearchView noResults;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, where it sizes the observed-field slots.
     * Each view is stored as given, in parameter order.
     */
    protected ActivitySettingsSearchBinding(Object component, View root, int localFieldCount,
                                            InsettableFrameLayout insets, PreferenceRecyclerView results,
                                            LinearLayout searchbarContainerInternal, CardView searchbar,
                                            FrameLayout searchbarContainer, ConstraintLayout searchPanel,
                                            Toolbar toolbar, SettingsSearchView noResults) {
        super(component, root, localFieldCount);
        this.insets = insets;
        this.results = results;
        this.searchbarContainerInternal = searchbarContainerInternal;
        this.searchbar = searchbar;
        this.searchbarContainer = searchbarContainer;
        this.searchPanel = searchPanel;
        this.toolbar = toolbar;
        this.noResults = noResults;
    }

    @NonNull
    public static ActivitySettingsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root's layout parameters are not applied until the
        // view is added somewhere.
        return ViewDataBinding.<ActivitySettingsSearchBinding>inflateInternal(inflater,
                R.layout.activity_settings_search, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // root and attachToRoot are passed to inflation as they are. No overload here takes a
        // caller-supplied component.
        return ViewDataBinding.<ActivitySettingsSearchBinding>inflateInternal(inflater,
                R.layout.activity_settings_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingsSearchBinding bind(@NonNull View view) {
        // The cast relies on the library returning the binding it has for
        // activity_settings_search, so view must be that layout's root.
        return (ActivitySettingsSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.activity_settings_search);
    }
}
