/*
 * Tells RecyclerView's DiffUtil how to compare daily weather summary rows. Two rows count as the
 * same item when their dailyData values are equal, and as unchanged only when the whole items are
 * equal. For a changed item whose temperature unit differs, getChangePayload returns the new unit.
 * ThemeListAdapter uses that payload to rebind only the temperature texts instead of the whole
 * row.
 */
package app.theme.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import weather.model.DailyWeatherSummaryItemData;
import weather.model.TemperatureUnit;

public final class ThemeDiffCallback extends DiffUtil.ItemCallback<DailyWeatherSummaryItemData> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(DailyWeatherSummaryItemData dailyWeatherSummaryItemData, DailyWeatherSummaryItemData dailyWeatherSummaryItemData2) {
        DailyWeatherSummaryItemData dailyWeatherSummaryItemData3 = dailyWeatherSummaryItemData;
        DailyWeatherSummaryItemData dailyWeatherSummaryItemData4 = dailyWeatherSummaryItemData2;
        Intrinsics.checkNotNullParameter(dailyWeatherSummaryItemData3, "oldItem");
        Intrinsics.checkNotNullParameter(dailyWeatherSummaryItemData4, "newItem");
        // Identity depends on dailyData alone, so a change of unit keeps the same item and is
        // reported as a content change, not a removal and insertion.
        return Intrinsics.areEqual(dailyWeatherSummaryItemData3.dailyData, dailyWeatherSummaryItemData4.dailyData);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final Object getChangePayload(DailyWeatherSummaryItemData dailyWeatherSummaryItemData, DailyWeatherSummaryItemData dailyWeatherSummaryItemData2) {
        DailyWeatherSummaryItemData dailyWeatherSummaryItemData3 = dailyWeatherSummaryItemData;
        DailyWeatherSummaryItemData dailyWeatherSummaryItemData4 = dailyWeatherSummaryItemData2;
        Intrinsics.checkNotNullParameter(dailyWeatherSummaryItemData3, "oldItem");
        Intrinsics.checkNotNullParameter(dailyWeatherSummaryItemData4, "newItem");
        TemperatureUnit temperatureUnit = dailyWeatherSummaryItemData3.selectedTempUnit;
        TemperatureUnit temperatureUnit2 = dailyWeatherSummaryItemData4.selectedTempUnit;
        // With old unit A and new unit B the payload is B. When the units match, the null return
        // makes DiffUtil deliver no payload, and the adapter does a full bind.
        if (temperatureUnit != temperatureUnit2) {
            return temperatureUnit2;
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(DailyWeatherSummaryItemData dailyWeatherSummaryItemData, DailyWeatherSummaryItemData dailyWeatherSummaryItemData2) {
        DailyWeatherSummaryItemData dailyWeatherSummaryItemData3 = dailyWeatherSummaryItemData;
        DailyWeatherSummaryItemData dailyWeatherSummaryItemData4 = dailyWeatherSummaryItemData2;
        Intrinsics.checkNotNullParameter(dailyWeatherSummaryItemData3, "oldItem");
        Intrinsics.checkNotNullParameter(dailyWeatherSummaryItemData4, "newItem");
        // Intrinsics.areEqual delegates to equals, so this result depends on how
        // DailyWeatherSummaryItemData defines equality.
        return Intrinsics.areEqual(dailyWeatherSummaryItemData3, dailyWeatherSummaryItemData4);
    }
}
