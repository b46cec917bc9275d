/*
 * Provides one of three context-based objects, selected by type: 0 gives a FileCache over the app
 * cache directory, 1 gives the result of a CacheBuilder, and any other value gives a
 * ContextHolder. Nothing is memoized here, and each get() asks the context provider again.
 */
package app.di.providers;

import httpcore.FileCache;
import cache.CacheBuilder;
import app.perf.AppSearchUtils;
import app.widget.ContextHolder;
import di.module.Intrinsics;
import javax.inject.Provider;

import android.content.Context;

import java.io.File;

public final class CacheFactory implements Provider {
    public final Provider contextProvider;
    public final AppSearchUtils appSearchUtils;
    public final int type;

    public CacheFactory(AppSearchUtils appSearchUtils, Provider contextProvider, int i) {
        this.type = i;
        this.appSearchUtils = appSearchUtils;
        this.contextProvider = contextProvider;
    }

    @Override // inject.Provider
    public final Object get() {
        switch (this.type) {
            case 0:
                Context context = (Context) this.contextProvider.get();
                AppSearchUtils appSearchUtils = this.appSearchUtils;
                // getClass() on the field serves only to throw NullPointerException when no
                // AppSearchUtils was supplied, and the same holds in each branch.
                appSearchUtils.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // getCacheDir is app-private storage that the system may clear when space runs
                // low.
                File cacheDir = context.getCacheDir();
                Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                return new FileCache(cacheDir);
            case 1:
                Context context2 = (Context) this.contextProvider.get();
                AppSearchUtils appSearchUtils2 = this.appSearchUtils;
                appSearchUtils2.getClass();
                Intrinsics.checkNotNullParameter(context2, "context");
                return new CacheBuilder(context2, 1).build();
            default:
                Context context3 = (Context) this.contextProvider.get();
                AppSearchUtils appSearchUtils3 = this.appSearchUtils;
                appSearchUtils3.getClass();
                Intrinsics.checkNotNullParameter(context3, "context");
                return new ContextHolder(context3);
        }
    }
}
