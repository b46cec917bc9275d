/*
 * Returns a new EmptyCallback for kind 0 or a new CoroutineDispatcherProvider for any other kind;
 * it needs nothing beyond the module, which is only null-checked.
 */
package app.di2;

import app.callback.EmptyCallback;
import app.launcher.helpers.LauncherUtils;
import weather.model.CoroutineDispatcherProvider;

import javax.inject.Provider;

public final class SimpleServiceProvider implements Provider {
    public final int kind;
    public final LauncherUtils module;

    public SimpleServiceProvider(LauncherUtils launcherUtils, int kind) {
        this.kind = kind;
        this.module = launcherUtils;
    }

    @Override
    public final Object get() {
        LauncherUtils launcherUtils = this.module;
        // Each call constructs a fresh instance, and nothing is cached here.
        switch (this.kind) {
            case 0:
                launcherUtils.getClass();
                return new EmptyCallback();
            default:
                launcherUtils.getClass();
                return new CoroutineDispatcherProvider();
        }
    }
}
