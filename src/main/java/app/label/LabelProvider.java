/*
 * Base for the providers that read and change an item's label, custom icon and swipe-up action.
 * Each subclass casts the ItemInfo to its own item type. Subclasses must supply the label and icon
 * methods. Swipe-up actions throw NotImplementedError unless overridden, and removal is refused by
 * default.
 */
package app.label;

import kotlin.NotImplementedError;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import android.content.Context;

import ch.android.launcher.iconpack.PackKey;

import com.android.launcher3.ItemInfo;

import java.util.Map;

public abstract class LabelProvider {
    /**
     * Used by subclasses for resources, data stores and launcher state.
     */
    public final Context context;
    /**
     * Read-only map pairing three preset label names with the numbers 1 to 3.
     */
    public static final Map presetLabels = MapsKt.mapOf(new Pair("Google", 1), new Pair("Gallery", 2), new Pair("Play Store", 3));
    /** The preset labels as the popup entries read them (the class's shared map). */
    public static final Map labels = presetLabels;

    public LabelProvider(Context context) {
        this.context = context;
    }

    public abstract String getCustomLabel(ItemInfo itemInfo);

    public abstract String getTitle(ItemInfo itemInfo);

    public abstract PackKey getCustomIcon(ItemInfo itemInfo);

    /**
     * Only providers that override this support swipe-up actions; any other provider throws
     * NotImplementedError here.
     */
    public String getSwipeUpAction(ItemInfo itemInfo) {
        String reason = "An operation is not implemented: not implemented";
        throw new NotImplementedError(reason);
    }

    public abstract String getDisplayLabel(ItemInfo itemInfo);

    public abstract void setCustomIcon(ItemInfo itemInfo, PackKey packKey);

    public void setSwipeUpAction(ItemInfo itemInfo, String string) {
        String reason = "An operation is not implemented: not implemented";
        throw new NotImplementedError(reason);
    }

    /**
     * Defaults to false; subclasses that allow removal override it.
     */
    public boolean canRemove(ItemInfo itemInfo) {
        return false;
    }

    public abstract void setCustomLabel(ItemInfo itemInfo, String string);
}
