/*
 * Static adapters that push values into views. A number picker gets a 0-based range, two-digit
 * labels and a change listener. A picker's value and a text view's selected state are copied from
 * observables. Views are shown or removed by a flag, or by whether a string has text. Each call
 * reads its observable once and keeps no state.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import fenlerix.timer.PickerChangeListener;

public abstract class BindingAdaptersKt {
    public static final void setupNumberPicker(NumberPicker numberPicker, int maxValue,
                                               PickerChangeListener onValueChangeListener) {
        di.module.Intrinsics.checkNotNullParameter(numberPicker, "numberPicker");
        di.module.Intrinsics.checkNotNullParameter(onValueChangeListener, "onValueChangeListener");
        numberPicker.setMaxValue(maxValue);
        numberPicker.setMinValue(0);
        // Kind 0 zero-pads every label, so 7 shows as 07.
        numberPicker.setFormatter(new TwoDigitFormatter(0));
        numberPicker.setOnValueChangedListener(onValueChangeListener);
    }

    public static final void bindNumberPickerValue(NumberPicker view, ObservableInt data) {
        di.module.Intrinsics.checkNotNullParameter(view, "view");
        di.module.Intrinsics.checkNotNullParameter(data, "data");
        view.setValue(data.get());
    }

    public static final void bindVisibility(View view, boolean isVisible) {
        di.module.Intrinsics.checkNotNullParameter(view, "view");
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static final void bindSelected(AppCompatTextView view, ObservableBoolean value) {
        di.module.Intrinsics.checkNotNullParameter(view, "view");
        di.module.Intrinsics.checkNotNullParameter(value, "value");
        view.setSelected(value.get());
    }

    public static final void bindTextVisibility(AppCompatTextView view, String text) {
        di.module.Intrinsics.checkNotNullParameter(view, "view");
        // Null and empty text both give GONE, so the view takes no layout space; a single space
        // still counts as text and shows the view.
        if (text != null && text.length() != 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
