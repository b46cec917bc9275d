/*
 * Shows daily weather summaries in a RecyclerView using a data-bound detail layout per row, with
 * ThemeDiffCallback computing changes between submitted lists. A full bind passes the item to the
 * binding. A partial bind triggered by a TemperatureUnit payload rewrites only valueText and
 * detailText with the high and low temperature strings.
 */
package app.theme.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import app.weather.databinding.ItemDetailBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import weather.model.DailyWeatherSummaryItemData;
import weather.model.TemperatureUnit;

public final class ThemeListAdapter extends ListAdapter<DailyWeatherSummaryItemData, ThemeViewHolder> {
    public ThemeListAdapter() {
        super(new ThemeDiffCallback());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ThemeViewHolder themeViewHolder, int i) {
        ThemeViewHolder themeViewHolder2 = themeViewHolder;
        Intrinsics.checkNotNullParameter(themeViewHolder2, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        themeViewHolder2.binding.setItem((DailyWeatherSummaryItemData) item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ThemeViewHolder themeViewHolder, int i, List list) {
        ThemeViewHolder themeViewHolder2 = themeViewHolder;
        Intrinsics.checkNotNullParameter(themeViewHolder2, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // A unit payload means only the unit changed, so only the two temperature texts are
        // refreshed from the current item. Anything else, including no payload, takes the base
        // path, which ends in the full bind.
        if (!list.isEmpty() && (list.get(0) instanceof TemperatureUnit)) {
            Object item = getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            DailyWeatherSummaryItemData dailyWeatherSummaryItemData = (DailyWeatherSummaryItemData) item;
            ItemDetailBinding itemDetailBinding = themeViewHolder2.binding;
            itemDetailBinding.valueText.setText(dailyWeatherSummaryItemData.highTempText());
            itemDetailBinding.detailText.setText(dailyWeatherSummaryItemData.lowTempText());
            return;
        }
        super.onBindViewHolder(themeViewHolder2, i, list);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ThemeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = ItemDetailBinding.DEFAULT_ID;
        // The row is inflated without attaching it to the parent, because RecyclerView adds it
        // itself.
        ItemDetailBinding itemDetailBinding = (ItemDetailBinding) DataBindingUtil.inflate(from, 2131624163, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemDetailBinding, "inflate(...)");
        return new ThemeViewHolder(itemDetailBinding);
    }
}
