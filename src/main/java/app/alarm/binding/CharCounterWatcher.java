/*
 * Updates a character counter in the edit view model as the user types into a bound text field.
 */
package app.alarm.binding;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import alarm.viewmodel.AlarmEditViewModel;

public final class CharCounterWatcher implements TextViewBindingAdapter.OnTextChanged {
    public AlarmEditViewModel viewModel;

    // Shows the typed length against the 160-character limit.
    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        int length;
        String counterText;
        StringBuilder stringBuilder;
        // viewModel must be assigned before the first text change, since it is read here without a
        // null check.
        AlarmEditViewModel model = this.viewModel;
        di.module.Intrinsics.checkNotNullParameter(charSequence, "s");
        ObservableField observableField = model.labelText;
        length = charSequence.length();
        stringBuilder = new StringBuilder().append(length);
        // Typing "Hello" yields "5/160"; nothing caps the count, so 170 characters shows
        // "170/160".
        counterText = stringBuilder.append("/").append(160).toString();
        observableField.set(counterText);
    }
}
