/*
 * Builds one of three objects from the Application, chosen by the kind fixed at construction: an
 * OkHttp response cache, a database from DatabaseBuilder, or a ContextHolder. Each get() call
 * pulls the Application from the injected provider and runs the matching construction again, so
 * any sharing depends on how callers wrap this provider.
 */
package app.di2;

import okhttp3.Cache;

import app.launcher.helpers.LauncherUtils;
import app.widget.ContextHolder;

import android.app.Application;
import android.content.Context;


import storage.DatabaseBuilder;

import java.io.File;

import javax.inject.Provider;

public final class CacheAndClientProvider implements Provider {
    public final Provider contextProvider;
    public final int kind;
    public final LauncherUtils module;

    public CacheAndClientProvider(LauncherUtils launcherUtils, Provider provider, int kind) {
        this.kind = kind;
        this.module = launcherUtils;
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        LauncherUtils launcherUtils = this.module;
        Provider lazy = this.contextProvider;
        // Kind 0 gives the cache, kind 1 the database, and every other value, negatives included,
        // the ContextHolder; the provider must yield an Application or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    Application application = (Application) lazy.get();
                    // getClass() on the module serves only as a null check, so a null module
                    // throws NullPointerException after the Application is fetched but before
                    // anything is built.
                    launcherUtils.getClass();
                    File cacheDir = application.getCacheDir();
                    return new Cache(cacheDir, 10L * 1024 * 1024); // OkHttp needs a size cap: 10 MiB
                }
            case 1:
                {
                    Application application = (Application) lazy.get();
                    launcherUtils.getClass();
                    Context applicationContext = application.getApplicationContext();
                    // The application context is passed rather than the Application object, so the
                    // builder gets a context not tied to any activity.
                    return new DatabaseBuilder(applicationContext, 1).build();
                }
            default:
                {
                    Application application = (Application) lazy.get();
                    launcherUtils.getClass();
                    Context applicationContext = application.getApplicationContext();
                    return new ContextHolder(applicationContext);
                }
        }
    }
}
