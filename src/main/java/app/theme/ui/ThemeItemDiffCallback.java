/*
 * Compares hourly forecast rows for DiffUtil: rows are the same item when their date fields are
 * equal, and have the same content when the whole forecasts are equal. A changed row whose
 * selected temperature unit differs carries the new unit as its change payload.
 * ThemeItemListAdapter uses that payload for a partial rebind.
 */
package app.theme.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import weather.model.HourlyForecast;
import weather.model.TemperatureUnit;

public final class ThemeItemDiffCallback extends DiffUtil.ItemCallback<HourlyForecast> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areItemsTheSame(HourlyForecast hourlyForecast, HourlyForecast hourlyForecast2) {
        HourlyForecast hourlyForecast3 = hourlyForecast;
        HourlyForecast hourlyForecast4 = hourlyForecast2;
        Intrinsics.checkNotNullParameter(hourlyForecast3, "oldItem");
        Intrinsics.checkNotNullParameter(hourlyForecast4, "newItem");
        // Keying identity on date lets a row survive a unit switch as the same item, so it is
        // updated in place rather than removed and inserted.
        return Intrinsics.areEqual(hourlyForecast3.date, hourlyForecast4.date);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final Object getChangePayload(HourlyForecast hourlyForecast, HourlyForecast hourlyForecast2) {
        HourlyForecast hourlyForecast3 = hourlyForecast;
        HourlyForecast hourlyForecast4 = hourlyForecast2;
        Intrinsics.checkNotNullParameter(hourlyForecast3, "oldItem");
        Intrinsics.checkNotNullParameter(hourlyForecast4, "newItem");
        TemperatureUnit temperatureUnit = hourlyForecast3.selectedTempUnit;
        TemperatureUnit temperatureUnit2 = hourlyForecast4.selectedTempUnit;
        // Any other difference yields null, so DiffUtil sends no payload and the row is bound in
        // full.
        if (temperatureUnit != temperatureUnit2) {
            return temperatureUnit2;
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public final boolean areContentsTheSame(HourlyForecast hourlyForecast, HourlyForecast hourlyForecast2) {
        HourlyForecast hourlyForecast3 = hourlyForecast;
        HourlyForecast hourlyForecast4 = hourlyForecast2;
        Intrinsics.checkNotNullParameter(hourlyForecast3, "oldItem");
        Intrinsics.checkNotNullParameter(hourlyForecast4, "newItem");
        return Intrinsics.areEqual(hourlyForecast3, hourlyForecast4);
    }
}
