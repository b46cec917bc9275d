/*
 * Non-family list entry: argument 1 gives view type 1 (separator), and any other value gives 2
 * (add-font row).
 */
package app.fontpicker;

public final class TypeItem extends ListItem {
    public final int viewType;

    public TypeItem(int i) {
        if (i != 1) {
            this.viewType = 2;
        } else {
            this.viewType = 1;
        }
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }
}
