package app.launcher.picker;

/** A row of the icon pack list (AppListAdapter). */
public abstract class ItemPayload {
    /** 0 the header text, 1 a pack, 2 the divider, 3 the download row. */
    public abstract int getViewType();
}
