/*
 * Keeps a row's ItemDetailBinding so ThemeListAdapter can reach its views and bound item directly;
 * the binding's root is the row view.
 */
package app.theme.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.databinding.ItemDetailBinding;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ItemDetailBinding binding;

    public ThemeViewHolder(ItemDetailBinding itemDetailBinding) {
        super(itemDetailBinding.getRoot());
        this.binding = itemDetailBinding;
    }
}
