package app.launcher.picker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.launcher3.R;

import app.actions.DataStores;

/**
 * An icon pack row: the pack's icon and name. A tap moves a chosen pack (above the divider) below it, or an other
 * pack to the top of the chosen ones; the handle of a chosen pack starts a drag. The order is saved at once.
 */
public class BaseViewHolder extends BaseRowHolder implements View.OnClickListener, View.OnTouchListener {
    public final AppListAdapter adapter;
    public final ImageView iconView;
    public final TextView labelView;
    public final View dragHandle;

    public BaseViewHolder(AppListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.iconView = view.findViewById(android.R.id.icon);
        this.labelView = view.findViewById(android.R.id.title);
        this.dragHandle = view.findViewById(R.id.icon_pack_drag_handle);
        view.setOnClickListener(this);
        if (dragHandle != null) {
            dragHandle.setOnTouchListener(this);
        }
    }

    @Override
    public void bind(ItemPayload payload) {
        BaseItem item = (BaseItem) payload;
        iconView.setImageDrawable(item.entry.getDisplayIcon());
        labelView.setText(item.entry.getDisplayName());
        if (dragHandle != null) {
            DataStores.setVisible(dragHandle, adapter.rows.indexOf(payload) < adapter.dividerIndex);
        }
    }

    @Override
    public void onClick(View v) {
        int position = getBindingAdapterPosition();
        if (position < 0 || ((ItemPayload) adapter.rows.get(position)).getViewType() != 1) {
            return;
        }
        Object item = adapter.rows.remove(position);
        int target;
        if (position > adapter.dividerIndex) {
            target = 1;
            adapter.dividerIndex++;
        } else {
            adapter.dividerIndex--;
            target = adapter.dividerIndex + 1;
        }
        adapter.rows.add(target, item);
        adapter.notifyItemMoved(position, target);
        adapter.notifyItemRangeChanged(1, adapter.rows.size() - 1);
        PickerFragment.saveOrder(adapter);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == dragHandle && event.getActionMasked() == MotionEvent.ACTION_DOWN && adapter.itemTouchHelper != null) {
            adapter.itemTouchHelper.startDrag(this);
        }
        return false;
    }
}
