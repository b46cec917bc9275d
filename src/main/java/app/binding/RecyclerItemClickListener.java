package app.binding;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The item touch listener that a list binding adds with its view model's item callback
 * (alarm.viewmodel.ViewModelEntry); the callback has no member to call, so touches pass on to the rows.
 */
public final class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    public final w5.b_2 listener;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, w5.b_2 listener) {
        this.listener = listener;
    }
}
