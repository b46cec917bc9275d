/*
 * Writes a view's current value back into its view model when data binding reports a user edit,
 * giving two-way binding for a search text and a toggle. Each binding creates one handler with an
 * id. onChange casts the stored binding to the type that id selects and sets the matching
 * ObservableField.
 */
package app.alarm.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clock.SearchViewModel;
import fenlerix.timer.TimerSettingsViewModel;

public final class InverseBindingHandler implements InverseBindingListener {
    /**
     * 0 means a SearchFormBinding; any other value is treated as a RingtoneItemBinding.
     */
    public final int listenerId;
    public final ViewDataBinding binding;

    public InverseBindingHandler(ViewDataBinding viewDataBinding, int i8) {
        this.listenerId = i8;
        this.binding = viewDataBinding;
    }

    @Override
    public final void onChange() {
        int i8 = this.listenerId;
        ViewDataBinding viewDataBinding = this.binding;
        // The id selects which binding pushes its view value back into its view model
        switch (i8) {
            case 0:
                SearchFormBinding searchFormBinding = (SearchFormBinding) viewDataBinding;
                String textString = TextViewBindingAdapter.getTextString(searchFormBinding.editText);
                SearchViewModel searchViewModel = searchFormBinding.viewModel;
                // With no view model or no searchText field, the typed text is not stored
                // anywhere.
                if (searchViewModel != null) {
                    ObservableField observableField = searchViewModel.searchText;
                    if (observableField != null) {
                        observableField.set(textString);
                        return;
                    }
                    return;
                }
                return;
            default:
                RingtoneItemBinding ringtoneItemBinding = (RingtoneItemBinding) viewDataBinding;
                // The checked state is read at the moment of the change and stored, boxed, in
                // vibrationEnabled.
                boolean isChecked = ringtoneItemBinding.toggle.isChecked();
                TimerSettingsViewModel timerViewModel = ringtoneItemBinding.viewModel;
                if (timerViewModel != null) {
                    ObservableField observableField2 = timerViewModel.vibrationEnabled;
                    if (observableField2 != null) {
                        observableField2.set(isChecked);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
