package app.clock;

import androidx.databinding.ObservableField;

import ch.android.launcher.R;

import com.welrovan.android.fenlerix.data.model.CityMapModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One city of the add-city list (row_timezone, RowTimezoneBinding): its name, its place and its
 * GMT offset; a tap on the row hands the city to onItemClick.
 */
public final class TimezoneRowModel {
    /** The row's layout, as the list's ItemModel takes it. */
    public final int itemKey = R.layout.row_timezone;
    public final CityMapModel item;
    public final ObservableField<String> topText;
    public final ObservableField<String> bottomText;
    public final ObservableField<String> offsetText;
    public final Function1<CityMapModel, Unit> onItemClick;

    public TimezoneRowModel(CityMapModel item, String topText, String bottomText, String offsetText,
            Function1<CityMapModel, Unit> onItemClick) {
        this.item = item;
        this.topText = new ObservableField<>(topText);
        this.bottomText = new ObservableField<>(bottomText);
        this.offsetText = new ObservableField<>(offsetText);
        this.onItemClick = onItemClick;
    }
}
