/*
 * Holds a row's ItemSummaryBinding so the adapter can set its item or update its views without
 * looking them up again; the binding's root is the row view.
 */
package app.theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.databinding.ItemSummaryBinding;

public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemSummaryBinding binding;

    public ThemeItemViewHolder(ItemSummaryBinding itemSummaryBinding) {
        super(itemSummaryBinding.getRoot());
        this.binding = itemSummaryBinding;
    }
}
