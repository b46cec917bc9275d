/*
 * Chooses which provider package serves search. A user-preferred package from SearchPreferences
 * wins when it is installed and correctly signed; otherwise, and only if fallback is enabled, the
 * first usable entry of a provider list is used. KNOWN_PACKAGES supplies the expected signature
 * hash for each listed package to AllowlistedProviderInfo. Each query creates new ProviderInfo
 * checks, so every call queries the PackageManager again.
 */
package app.actions;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import di.module.Lazies;
import di.module.Intrinsics;
import lang.LazyValue;
import lang.Pair2;
import text.StringSearch;

public final class SearchProviderRegistry {
    /**
     * This is case 0 of ColorProvider, so instances come from DefaultFactory.
     */
    public static final ColorProvider FACTORY = new ColorProvider(0, 0);
    public static final Map KNOWN_PACKAGES;
    public final Context context;
    public final boolean fallbackEnabled;
    public final SearchPreferences prefs;
    public final LazyValue providers;

    public SearchProviderRegistry(Context context) {
        Intrinsics.checkParameter(context, "context");
        this.context = context;
        // Flags 1 and 2 are FLAG_SYSTEM and FLAG_DEBUGGABLE, so fallback to the provider list is
        // on only when the app is neither.
        this.fallbackEnabled = (context.getApplicationInfo().flags & 3) == 0;
        this.prefs = ProviderUtils.openPreferences(context);
        this.providers = Lazies.create(new DispatchLambda(this, 1));
    }

    static {
        Pair2[] pairs = new Pair2[2];
        Long l = 2289325805L;
        pairs[0] = new Pair2("org.example.overlay", l);
        pairs[1] = new Pair2("launcher.libre.dev", Long.valueOf(782088885L));
        KNOWN_PACKAGES = MapsKt.mapOf(pairs);
    }

    /**
     * Returns null when the preference is blank or when the preferred package fails
     * isInstalledAndEnabled, which applies the allowlist and forcing rules.
     */
    public final AllowlistedProviderInfo getPreferredProvider() {
        SearchPreferences editor = this.prefs;
        if (!StringSearch.isBlank(editor.preferredPackage())) {
            AllowlistedProviderInfo provider = new AllowlistedProviderInfo(this, this.prefs.preferredPackage());
            if (provider.isInstalledAndEnabled()) {
                return provider;
            }
        }
        return null;
    }

    public final boolean isSearchAvailable() {
        boolean z = false;
        ProviderInfo activeProvider = getPreferredProvider();
        // The provider list is scanned only when there is no usable preferred provider and
        // fallback is enabled, and an empty list gives false. With fallback disabled, the answer
        // is whether the preferred provider is usable.
        if ((activeProvider == null || !activeProvider.isInstalledAndEnabled()) && this.fallbackEnabled) {
            Iterable list = (List) this.providers.getValue();
            if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((ProviderInfo) it.next()).isInstalledAndEnabled()) {
                        z = true;
                        break;
                    }
                }
            } else {
                z = false;
            }
            if (z) {
                return true;
            }
            return false;
        }
        return activeProvider != null && activeProvider.isInstalledAndEnabled();
    }

    public final ProviderInfo findActiveProvider() {
        ProviderInfo preferredProvider = getPreferredProvider();
        if (preferredProvider != null) {
            return preferredProvider;
        }
        if (!this.fallbackEnabled) {
            return null;
        }
        // List order sets the priority: the first installed and correctly signed entry wins.
        for (Object next : (List) this.providers.getValue()) {
            if (((ProviderInfo) next).isInstalledAndEnabled()) {
                return (ProviderInfo) next;
            }
        }
        return null;
    }

    public final String getDefaultPackage() {
        String str;
        ProviderInfo provider;
        Iterator it = ((List) this.providers.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                provider = null;
                break;
            }
            provider = (ProviderInfo) it.next();
            // This uses isAvailable rather than isInstalledAndEnabled, so base ProviderInfo
            // entries never qualify, while ActiveProviderInfo entries qualify when installed and
            // signed. When nothing qualifies, a fixed default package name is returned.
            if (provider.isAvailable()) {
                break;
            }
        }
        if (provider == null || (str = provider.packageName) == null) {
            return "com.google.android.googlequicksearchbox";
        }
        return str;
    }
}
