/*
 * Holds a row's data binding and root view; the adapter assigns both right after construction.
 */
package app.recycler;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;
    public View root;

    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}
