/*
 * Lazily cached preference property. getValue loads through loadDefault on the first read and
 * keeps that value until it is invalidated. Both setValue and a change handler registered in the
 * store's changeHandlers under the key clear the cache, so the next read reloads. Subclasses
 * supply loadDefault and storeValue, and may react in onValueChanged.
 */
package app.actions;

import kotlin.reflect.KProperty;
import app.stopwatch.functions.ArityFunction0;

import di.module.Intrinsics;

public abstract class PrefProperty {
    public final LauncherDataStore store;
    public final Object defaultValue;
    public final String key;
    public boolean initialized;
    public Object value;
    public final ArityFunction0 onChange;

    public PrefProperty(LauncherDataStore store, String key, Object defaultValue, ArityFunction0 onChange)
    {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(onChange, "onChange");
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
        this.onChange = onChange;
        // value starts at the default but initialized stays false, so the first getValue still
        // calls loadDefault.
        this.value = defaultValue;
        // DispatchLambda kind 4: a changed value drops the cache, as setValue does, then onChange runs.
        store.changeHandlers.put(key, () -> {
            dropCache();
            return this.onChange.invoke();
        });
    }

    /**
     * Calls onValueChanged, passing the stale cached value, only when something had been loaded.
     * For example, two setValue calls with no read between them notify once.
     */
    private void dropCache() {
        if (this.initialized)
        {
            this.initialized = false;
            this.onValueChanged(this.value);
        }
    }

    public void onValueChanged(Object newValue) {}


    public abstract void storeValue(Object value);

    public final Object getValue(KProperty thisRef)
    {
        Intrinsics.checkNotNullParameter(thisRef, "property");
        if (!this.initialized)
        {
            this.value = loadDefault();
            this.initialized=true;
        }
        return value;
    }

    public abstract Object loadDefault();

    public final void setValue(Object value, KProperty thisRef)
    {
        Intrinsics.checkNotNullParameter(thisRef, "property");
        dropCache();
        this.storeValue(value);
    }
}
