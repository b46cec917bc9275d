/*
 * Adapts one of three holders to ThemeTarget, tagged by kind: an Activity or a Context held
 * through a WeakReference, or a SearchProviderRegistry held directly. setTheme and recreate switch
 * on kind, so the constructor used fixes which branch runs for the object's lifetime. For the weak
 * kinds, each call fetches the referent again and returns quietly if it has been collected.
 */
package app.theme.core;

import android.app.Activity;
import android.content.Context;

import app.search.SearchProviderRegistry;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class WeakThemeTarget implements ThemeTarget {
    /**
     * Captured once at construction and never updated, so it does not track later collection of
     * the weakly held object.
     */
    public final boolean attached;
    // 0: weak activity, 1: weak context, 2: search provider registry
    public final int kind;
    public final Object ref;

    public WeakThemeTarget(SearchProviderRegistry searchProviderRegistry) {
        this.kind = 2;
        this.ref = searchProviderRegistry;
        this.attached = true;
    }

    public WeakThemeTarget(Activity activity) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.ref = new WeakReference(activity);
        this.attached = ((WeakReference) this.ref).get() != null;
    }

    public WeakThemeTarget(Context context) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.ref = new WeakReference(context);
        this.attached = ((WeakReference) this.ref).get() != null;
    }

    @Override // app.theme.core.ThemeTarget
    public final boolean isAttached() {
        return this.attached;
    }

    @Override // app.theme.core.ThemeTarget
    public final void setTheme(int i) {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) ((WeakReference) this.ref).get();
                if (activity == null) {
                    return;
                }
                activity.setTheme(i);
                return;
            case 1:
                Context context = (Context) ((WeakReference) this.ref).get();
                if (context == null) {
                    return;
                }
                context.setTheme(i);
                return;
            // Kind 2 stores the theme id in the registry's themeName field instead of applying it
            // to a Context.
            default:
                ((SearchProviderRegistry) this.ref).themeName = i;
                return;
        }
    }

    @Override // app.theme.core.ThemeTarget
    public final void recreate() {
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) ((WeakReference) this.ref).get();
                if (activity == null) {
                    return;
                }
                activity.recreate();
                return;
            case 1:
                // Kind 1 ignores recreate entirely.
                return;
            // Clears the registry's active session, then asks its resolver for a theme using the
            // registry id. The result is stored through setTheme, which takes the kind 2 branch.
            default:
                ((SearchProviderRegistry) this.ref).activeSession = null;
                SearchProviderRegistry searchProviderRegistry = (SearchProviderRegistry) this.ref;
                setTheme(searchProviderRegistry.themeResolver.resolveTheme(searchProviderRegistry.id));
                return;
        }
    }
}
