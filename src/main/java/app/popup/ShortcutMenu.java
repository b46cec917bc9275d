package app.popup;

import android.content.Context;

import com.android.launcher3.popup.SystemShortcut;

import app.actions.ChannelHolder;

import java.util.List;

/**
 * Holds the ordered list of popup entries, each with a key and a default on or off state.
 */
public final class ShortcutMenu {
    public static final ChannelHolder defaults;

    public final Context context;
    public final List shortcuts;

    static {
        defaults = new ChannelHolder(2, 0);
    }

    public ShortcutMenu(Context context) {
        di.module.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // List order sets menu order. Remove starts off by default, and uninstall's default comes
        // from a boolean resource.
        this.shortcuts = com.bumptech.glide.e_2.b0(new SyncContinuation[]{new SyncContinuation(this, "help", new ShortcutFactory(2), true), new SyncContinuation(this, "reset", new ShortcutFactory(4), true), new SyncContinuation(this, "edit", new ShortcutFactory(1), true), new SyncContinuation(this, "sesame", new ShortcutFactory(5), true), new SyncContinuation(this, "info", new SystemShortcut.AppInfo(), true), new SyncContinuation(this, "widgets", new SystemShortcut.Widgets(), true), new SyncContinuation(this, "install", new SystemShortcut.Install(), true), new SyncContinuation(this, "remove", new ShortcutFactory(3), false), new SyncContinuation(this, "uninstall", new UninstallShortcut(), context.getResources().getBoolean(2131034115))});
    }
}
