package app.launcher.picker;

/** The fixed rows of the icon pack list: kind 1 the header text at the top, kind 0 the download row at the end. */
public final class ItemMarker extends ItemPayload {
    public final int kind;

    public ItemMarker(int kind) {
        this.kind = kind;
    }

    @Override
    public int getViewType() {
        return kind == 1 ? 0 : 3;
    }
}
