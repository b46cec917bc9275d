/*
 * Abstract base for bindings driven by a ClockSettingsViewModel. Subclasses implement
 * setViewModel, which lets a parent binding pass its model into an included layout.
 */
package app.alarm.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clock.onboarding.ClockSettingsViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    public ClockSettingsViewModel viewModel;

    public ViewModelBinding(Object dataBindingComponent, View rootView, int localFieldCount) {
        super(dataBindingComponent, rootView, localFieldCount);
    }

    public abstract void setViewModel(ClockSettingsViewModel viewModel);
}
