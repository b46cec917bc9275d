/*
 * Shows hourly forecasts in a RecyclerView, inflating one data-bound summary layout per row and
 * diffing list updates with ThemeItemDiffCallback. A full bind hands the whole HourlyForecast to
 * the binding. When the first payload is a TemperatureUnit, only the title text is reset from
 * temperatureText(), so a unit change does not rebind the whole row.
 */
package app.theme.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;
import app.weather.databinding.ItemSummaryBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import weather.model.HourlyForecast;
import weather.model.TemperatureUnit;

public final class ThemeItemListAdapter extends ListAdapter {
    public ThemeItemListAdapter() {
        super(new ThemeItemDiffCallback());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ThemeItemViewHolder themeItemViewHolder2 = (ThemeItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(themeItemViewHolder2, "holder");
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        themeItemViewHolder2.binding.setItem((HourlyForecast) item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        ThemeItemViewHolder themeItemViewHolder2 = (ThemeItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(themeItemViewHolder2, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Only the first payload is inspected. An empty list or any other payload type goes to the
        // base method, which in RecyclerView.Adapter performs the full two-argument bind.
        if (!list.isEmpty() && (list.get(0) instanceof TemperatureUnit)) {
            Object item = getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            themeItemViewHolder2.binding.titleText.setText(((HourlyForecast) item).temperatureText());
            return;
        }
        super.onBindViewHolder(themeItemViewHolder2, i, list);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = ItemSummaryBinding.DEFAULT_ID;
        // attachToParent is false because RecyclerView attaches the row view itself.
        ItemSummaryBinding itemSummaryBinding = (ItemSummaryBinding) DataBindingUtil.inflate(from, 2131624164, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemSummaryBinding, "inflate(...)");
        return new ThemeItemViewHolder(itemSummaryBinding);
    }
}
