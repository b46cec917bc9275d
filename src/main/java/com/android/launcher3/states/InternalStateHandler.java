package com.android.launcher3.states;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.android.launcher3.Launcher;

/**
 * Work handed to the home screen inside the intent that starts or brings it up: the handler rides
 * in the intent's extras as a binder (same process) and the launcher runs its {@link #init} once
 * it is created ({@link #handleCreate}) or receives the intent again ({@link #handleNewIntent}).
 */
public abstract class InternalStateHandler extends Binder {

    public static final String EXTRA_STATE_HANDLER = "launcher.state_handler";

    public InternalStateHandler() {
    }

    /** The first commit's subclasses pass a constructor marker that carries nothing. */
    public InternalStateHandler(int unused) {
        this();
    }

    /**
     * Runs the handler on [launcher]; [alreadyOnHome] says whether the home screen was already
     * shown. Returns whether it took the intent in hand.
     */
    public abstract boolean init(Launcher launcher, boolean alreadyOnHome);

    /** Puts this handler in [intent]'s extras and returns the intent. */
    public final Intent addToIntent(Intent intent) {
        Bundle extras = new Bundle();
        extras.putBinder(EXTRA_STATE_HANDLER, this);
        intent.putExtras(extras);
        return intent;
    }

    /** Runs the handler that the launcher's starting intent carries, if any. */
    public static boolean handleCreate(Launcher launcher, Intent intent) {
        return handleIntent(launcher, intent, false);
    }

    /** Runs the handler that an intent delivered to the running launcher carries, if any. */
    public static boolean handleNewIntent(Launcher launcher, Intent intent, boolean alreadyOnHome) {
        return handleIntent(launcher, intent, alreadyOnHome);
    }

    private static boolean handleIntent(Launcher launcher, Intent intent, boolean alreadyOnHome) {
        if (intent == null || intent.getExtras() == null) return false;
        IBinder binder = intent.getExtras().getBinder(EXTRA_STATE_HANDLER);
        if (!(binder instanceof InternalStateHandler)) return false;
        // Taken out before it runs, so that a re-created launcher doesn't run it a second time.
        intent.removeExtra(EXTRA_STATE_HANDLER);
        return ((InternalStateHandler) binder).init(launcher, alreadyOnHome);
    }
}
