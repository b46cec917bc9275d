/*
 * Declares the long-press popup entries for a context as a fixed, ordered list, each with a string
 * key, its shortcut and a boolean flag. Custom shortcuts sit between platform ones, and a shared
 * holder over a context-taking factory is created when the class loads.
 */
package app.popup;

import android.content.Context;

import com.android.launcher3.popup.SystemShortcut;

import app.singleton.SingletonHolder;

import java.util.List;

public final class ShortcutMenu {
    public static final SingletonHolder defaults;

    public final Context context;
    public final List shortcuts;

    static {
        // ChannelHolder(2, 0): the one-instance holder over ContextConstructorRef.FACTORY (ChannelHolder
        // stays out of the build with the factories of its other choices).
        defaults = new SingletonHolder(ContextConstructorRef.FACTORY);
    }

    public ShortcutMenu(Context context) {
        di.module.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Order here is the list order. Only "remove" gets false, and "uninstall" takes its flag
        // from a boolean resource, so it can differ per build or configuration.
        this.shortcuts = kotlin.collections.CollectionsKt.listOf(new IconPopupPreference[]{new IconPopupPreference(this, "help", new ShortcutFactory(2), true), new IconPopupPreference(this, "reset", new ShortcutFactory(4), true), new IconPopupPreference(this, "edit", new ShortcutFactory(1), true), new IconPopupPreference(this, "sesame", new ShortcutFactory(5), true), new IconPopupPreference(this, "info", new SystemShortcut.AppInfo(), true), new IconPopupPreference(this, "widgets", new SystemShortcut.Widgets(), true), new IconPopupPreference(this, "install", new SystemShortcut.Install(), true), new IconPopupPreference(this, "remove", new ShortcutFactory(3), false), new IconPopupPreference(this, "uninstall", new UninstallShortcut(), context.getResources().getBoolean(2131034115))});
    }
}
