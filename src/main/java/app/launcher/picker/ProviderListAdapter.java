package app.launcher.picker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The smartspace provider order list, as far as its rows (DraggableViewHolder) use it: the rows,
 * the divider's index between enabled providers and the rest, the drag helper, and whether the
 * header (TextHeaderViewHolder) titles the whole list.
 */
public abstract class ProviderListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
   public final ArrayList<ListItem> items = new ArrayList<>();
   public int dividerPosition;
   public boolean showAll;
   public ItemTouchHelper itemTouchHelper;
}
