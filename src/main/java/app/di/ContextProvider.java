/*
 * Returns the Context passed at construction from every get, so it serves as both a Provider
 * binding and a dagger Lazy.
 */
package app.di;

import android.content.Context;

import dagger.Lazy;

public final class ContextProvider implements ProviderBinding, Lazy {
    public final Object context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return this.context;
    }
}
