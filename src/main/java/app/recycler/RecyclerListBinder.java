/*
 * Binds a list of ItemModel rows to a RecyclerView, creating the adapter on first use and updating
 * it afterwards. The first bind wraps the caller's list directly; later binds replace the
 * adapter's list, either through a DiffUtil pass or a full refresh. Adapters that are not
 * BindingAdapter are left untouched.
 */
package app.recycler;

import kotlin.collections.CollectionsKt;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.app.android.shared.recyclerview.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerListBinder {
    public static final void bindList(RecyclerView recycleView, List list, boolean diffResults, boolean changeLayout) {
        di.module.Intrinsics.checkNotNullParameter(recycleView, "recycleView");
        // A null list leaves the view as it is, with no clearing.
        if (list == null) {
            return;
        }
        RecyclerView.Adapter adapter = recycleView.getAdapter();
        if (changeLayout) {
            // Sizing the view cache to the list keeps every row's view cached off screen, avoiding
            // rebinds when scrolling back.
            recycleView.setItemViewCacheSize(list.size());
        }
        if (adapter == null) {
            // A layout manager the caller already set is kept; a wrap-content linear one is added
            // only if none exists.
            if (recycleView.getLayoutManager() == null) {
                Context context = recycleView.getContext();
                di.module.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                recycleView.setLayoutManager(new WrapContentLinearLayoutManager(context));
            }
            recycleView.setAdapter(new BindingAdapter(list));
        } else if (adapter instanceof BindingAdapter) {
            if (diffResults) {
                BindingAdapter adapter2 = (BindingAdapter) adapter;
                ListDiffCallback listDiffCallback = new ListDiffCallback();
                List oldList = adapter2.items;
                di.module.Intrinsics.checkNotNullParameter(oldList, "oldList");
                // Both lists are copied into the callback, so the diff sees the old contents; the
                // adapter's list is replaced, not cleared, as it may be the caller's (the first list).
                listDiffCallback.newList = (ArrayList) CollectionsKt.toMutableList(list);
                listDiffCallback.oldList = (ArrayList) CollectionsKt.toMutableList(oldList);
                // The diff runs on the calling thread. For example, going from rows [A, B] to [B,
                // C] dispatches a removal of A and an insertion of C, provided B matches itself
                // through its DiffItem.
                DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(listDiffCallback);
                di.module.Intrinsics.checkNotNullExpressionValue(calculateDiff, "calculateDiff(...)");
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(list);
                // The new list must be installed before dispatching, so the adapter reports the
                // new count and items when the updates arrive.
                adapter2.items = arrayList;
                calculateDiff.dispatchUpdatesTo(adapter2);
                return;
            }
            BindingAdapter adapter3 = (BindingAdapter) adapter;
            adapter3.items = new ArrayList(list);
            // Without diffing, the whole list is redrawn and no item animations run.
            adapter3.notifyDataSetChanged();
        }
    }
}
