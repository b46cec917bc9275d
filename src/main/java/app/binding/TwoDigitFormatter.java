/*
 * NumberPicker label formatter that zero-pads values to at least two digits: 7 gives "07", 12
 * stays "12" and 123 stays "123"; kind 0 and every other kind format alike.
 */
package app.binding;

import android.widget.NumberPicker;

import java.util.Arrays;

public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int kind;

    public TwoDigitFormatter(int kind) {

        this.kind = kind;
    }

    @Override
    public final String format(int value) {
        switch(kind) {

            default:
            return String.format("%02d", Arrays.copyOf(new Object[]{value}, 1));
            case 0:

                return String.format("%02d", Arrays.copyOf(new Object[]{value}, 1));
        }
    }
}
