/*
 * A MutableLiveData that records in valueSet whether a value has ever been set or posted. It wraps
 * each observer before registering it.
 */
package app.connectivity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.livedata.MultiLambda;
import di.module.Intrinsics;
import app.livedata.LiveDataObserver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservedLiveData<T> extends MutableLiveData<T> {

    /**
     * Starts false and only ever becomes true; nothing here resets it.
     */
    public final AtomicBoolean valueSet = new AtomicBoolean(false);

    @Override
    public final void observe(final LifecycleOwner lifecycleOwner, final Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        hasActiveObservers();
        MultiLambda multiLambda = new MultiLambda(20, this, observer);
        // The wrapper is what gets registered, not the caller's observer itself.
        super.observe(lifecycleOwner, new LiveDataObserver(12, multiLambda));
    }

    @Override
    public final void postValue(T obj) {
        // The flag is set before posting, so it is already true before the value reaches observers
        // on the main thread.
        this.valueSet.set(true);
        super.postValue(obj);
    }

    @Override
    public final void setValue(T obj) {
        this.valueSet.set(true);
        super.setValue(obj);
    }
}
