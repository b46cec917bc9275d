package prefs;

import java.util.ArrayList;

/** The icon pack settings as the pack list reads them: the context and the chosen packs in order. */
public final class AppContextHolder {
    public final Object context;
    /** The chosen packs ({@code ch.android.launcher.iconpack.PackItem}), first used first. */
    public final Object packs;

    public AppContextHolder(Object context, ArrayList packs) {
        this.context = context;
        this.packs = packs;
    }
}
