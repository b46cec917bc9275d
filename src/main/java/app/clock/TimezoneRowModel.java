package app.clock;

import androidx.databinding.ObservableField;

import ch.android.launcher.R;

import app.model2.TimezoneInfo2;

import kotlin.jvm.functions.Function1;

/**
 * One city of the add-city list (row_timezone, RowTimezoneBinding): its name, its place and its
 * GMT offset; a tap on the row hands the city's timezone row to onItemClick.
 */
public final class TimezoneRowModel {
    /** The row's layout, as the list's ItemModel takes it. */
    public final int itemKey = R.layout.row_timezone;
    public final TimezoneInfo2 item;
    public final ObservableField<String> topText;
    public final ObservableField<String> bottomText;
    public final ObservableField<String> offsetText;
    public final Function1<TimezoneInfo2, Object> onItemClick;

    public TimezoneRowModel(TimezoneInfo2 item, String topText, String bottomText, String offsetText,
            Function1<TimezoneInfo2, Object> onItemClick) {
        this.item = item;
        this.topText = new ObservableField<>(topText);
        this.bottomText = new ObservableField<>(bottomText);
        this.offsetText = new ObservableField<>(offsetText);
        this.onItemClick = onItemClick;
    }
}
