/*
 * List item wrapping an icon pack that reports itself as expandable with a span count of 2; both
 * values are fixed at construction.
 */
package app.launcher.picker;

import ch.android.launcher.iconpack.DefaultIconPack;

public final class IconPackSectionItem extends BaseItem {

    public final boolean expandable;
    public final int spanCount;
    public IconPackSectionItem(DefaultIconPack iPack) {
        super(iPack);
        expandable = true;
        spanCount = 2;
    }

    @Override
    public final boolean isExpandable() {
        return expandable;
    }

    @Override
    public final int getSpanCount() {
        return spanCount;
    }
}
