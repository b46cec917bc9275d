/*
 * Shows a list of ItemModel entries in a RecyclerView using data binding. Each model's view type
 * doubles as the layout resource to inflate, and each of its entries is pushed into the binding as
 * a variable. RecyclerListBinder creates this adapter and later swaps its items list, so the
 * adapter holds no state beyond that list.
 */
package app.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BindingAdapter extends RecyclerView.Adapter {
    public List items;

    public BindingAdapter(List dataList) {
        super();
        di.module.Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.items = dataList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Every element must be an ItemModel; other objects fail the cast.
        return ((ItemModel) this.items.get(i)).viewType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        di.module.Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");

        ItemModel itemModel = (ItemModel) this.items.get(i);
        LinkedHashMap map;
        // A null model binds nothing and leaves the holder showing whatever it last displayed.
        if (itemModel != null) {
            map = itemModel.values;
        } else {
            map = null;
        }
        if (map != null) {
            for (Object item : map.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                bindingViewHolder.binding.setVariable(((Number) entry.getKey()).intValue(), entry.getValue());
            }
            // Forces bindings now, not on the next frame, so the row is correct when it is
            // measured. This runs even when the map is empty.
            bindingViewHolder.binding.executePendingBindings();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        di.module.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The view type is passed as the layout id, so a model's viewType must be a data-binding
        // layout resource.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), i, viewGroup, false);
        di.module.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        View root = inflate.getRoot();
        BindingViewHolder bindingViewHolder = new BindingViewHolder(root);
        bindingViewHolder.binding = inflate;
        View root2 = inflate.getRoot();
        di.module.Intrinsics.checkNotNullExpressionValue(root2, "getRoot(...)");
        // The root is the same view the holder was built with; it is stored alongside the binding
        // for direct access.
        bindingViewHolder.root = root2;

        return bindingViewHolder;
    }
}
