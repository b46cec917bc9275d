/*
 * Keeps the set of hidden workspace item ids in sync with the launcher data store. The constructor
 * copies the stored set into a mutable set. setItemHidden changes that copy, drops ids missing
 * from the item map, writes the whole set back and then asks the workspace to update its blur.
 */
package app.workspace;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.KProperty;

import android.content.Context;

import com.android.launcher3.Workspace;
import com.android.launcher3.util.IntSparseArrayMap;

import app.actions.DataStores;
import app.actions.LauncherDataStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class HiddenItemsController {
    public final IntSparseArrayMap itemMap;
    public final LauncherDataStore preferences;
    public final Set hiddenIds;
    public final Workspace workspace;

    public HiddenItemsController(Workspace workspace, IntSparseArrayMap itemMap) {
        this.workspace = workspace;
        this.itemMap = itemMap;
        Context context = workspace.getContext();
        this.preferences = DataStores.getDataStore(context);
        LauncherDataStore launcherDataStore = this.preferences;
        KProperty property = LauncherDataStore.properties[28];
        // The same properties[28] is passed on read and on write, and the mutable copy lets
        // changes happen in memory before a single write.
        this.hiddenIds = CollectionsKt.toMutableSet((Set) launcherDataStore.hiddenIdsPref.get(property));
    }

    public final void setItemHidden(int id, boolean hidden) {
        Set set = this.hiddenIds;
        if (hidden) {
            set.add(Integer.valueOf(id));
        } else {
            set.remove(Integer.valueOf(id));
        }
        // Drop ids of items that are no longer in the workspace.
        Iterable iterable = (Iterable) set;
        // Stale ids are collected into a separate list first, because removing from the set while
        // iterating it would throw ConcurrentModificationException. Example: hidden {4, 9}, map
        // holds 4 and 7, setItemHidden(7, true) gives {4, 9, 7}, 9 is dropped, and {4, 7} is
        // saved.
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            if (!this.itemMap.containsKey(((Number) next).intValue())) {
                arrayList.add(next);
            }
        }
        Iterator it = ((List) arrayList).iterator();
        while (it.hasNext()) {
            set.remove(Integer.valueOf(((Number) it.next()).intValue()));
        }
        LauncherDataStore launcherDataStore = this.preferences;
        launcherDataStore.getClass();
        KProperty property = LauncherDataStore.properties[28];
        launcherDataStore.hiddenIdsPref.set(set, property);
        // The blur update runs after the write on every call, even when the set did not change.
        this.workspace.updateBlurAlpha();
    }
}
