package app.launcher.picker;

import ch.android.launcher.iconpack.IconPackEntry;

/** An icon pack row of the icon pack list. */
public class BaseItem extends ItemPayload {
    public final IconPackEntry entry;

    public BaseItem(IconPackEntry entry) {
        this.entry = entry;
    }

    /** Whether the row stays in place (the divider) rather than being moved. */
    public boolean isExpandable() {
        return false;
    }

    /** The row's view type: 1 a pack, 2 the divider. */
    public int getSpanCount() {
        return 1;
    }

    @Override
    public int getViewType() {
        return getSpanCount();
    }
}
