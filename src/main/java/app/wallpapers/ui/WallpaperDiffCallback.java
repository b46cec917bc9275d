/*
 * DiffUtil callback over two snapshots of WallpaperGroup rows. Two rows are the same item when
 * equals holds, and their contents count as unchanged when their type fields match. Null lists are
 * rejected at construction.
 */
package app.wallpapers.ui;

import androidx.recyclerview.widget.DiffUtil;

import models.WallpaperGroup;

import di.module.Intrinsics;

import java.util.List;

public final class WallpaperDiffCallback extends DiffUtil.Callback {
    public final List newList;
    public final List oldList;

    public WallpaperDiffCallback(List list, List list2) {
        Intrinsics.checkNotNullParameter(list, "oldList");
        Intrinsics.checkNotNullParameter(list2, "newList");
        this.oldList = list;
        this.newList = list2;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        // DiffUtil calls this only after areItemsTheSame accepted the pair, and it checks nothing
        // beyond the type field.
        return ((WallpaperGroup) this.oldList.get(i)).type == ((WallpaperGroup) this.newList.get(i2)).type;
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        // This equality check tolerates nulls, so two null entries also count as the same item.
        return Intrinsics.areEqual(this.oldList.get(i), this.newList.get(i2));
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
