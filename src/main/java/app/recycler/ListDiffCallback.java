/*
 * Compares two snapshots of ItemModel lists for DiffUtil. Each row is matched through the first
 * DiffItem among its values, and identity and content checks are delegated to that object. Rows
 * without a DiffItem never match, so DiffUtil treats them as removed and reinserted.
 */
package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ListDiffCallback extends DiffUtil.Callback {
    public ArrayList oldList;
    public ArrayList newList;

    /**
     * Scans values in insertion order and returns the first DiffItem, so a model holding two of
     * them is compared only by the earlier one.
     */
    public static DiffItem findItem(ItemModel model) {
        LinkedHashMap linkedHashMap = model.values;
        Iterator it = linkedHashMap.keySet().iterator();
        while (it.hasNext()) {
            Object value = model.getValue(((Number) it.next()).intValue());
            if (value instanceof DiffItem) {
                return (DiffItem) value;
            }
        }
        return null;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areContentsTheSame(int i, int i2) {
        DiffItem findItem = findItem((ItemModel) this.oldList.get(i));
        DiffItem findItem2 = findItem((ItemModel) this.newList.get(i2));
        // A row missing a DiffItem on either side never counts as the same, so it is redrawn.
        if (findItem == null || findItem2 == null) {
            return false;
        }
        return findItem.isContentSame(findItem2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areItemsTheSame(int i, int i2) {
        DiffItem findItem = findItem((ItemModel) this.oldList.get(i));
        DiffItem findItem2 = findItem((ItemModel) this.newList.get(i2));
        if (findItem == null || findItem2 == null) {
            return false;
        }
        return findItem.isSameItem(findItem2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final int getOldListSize() {
        return this.oldList.size();
    }

    /**
     * Both lists start empty; a caller must fill them before DiffUtil reads the sizes.
     */
    public ListDiffCallback() {
        this.oldList = new ArrayList();
        this.newList = new ArrayList();
    }
}
