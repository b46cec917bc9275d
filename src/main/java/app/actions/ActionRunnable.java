/*
 * Wraps a no-argument function as a Runnable so it can be posted or scheduled, and run() invokes
 * that function once. Every branch of the kind switch does the same null check and the same call,
 * so the kind value never changes what runs.
 */
package app.actions;

import consent.webview.ConsentWebView;

import app.stopwatch.functions.ArityFunction0;

import di.module.Intrinsics;

public final class ActionRunnable implements Runnable
{
    /**
     * Only chooses a switch branch in run(). Every value, including ones outside 0 and 1, ends up
     * invoking the same action.
     */
    public final int kind;
    public final ArityFunction0 action;

    public ActionRunnable(int kind, ArityFunction0 action)
    {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ArityFunction0 action = this.action;
        switch (kind)
        {
            case 0:
            {
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            }
            case 1:
            {
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            }
            default:
            {
                int actionRunnable = ConsentWebView.initMarker;
                Intrinsics.checkNotNullParameter(action, "$tmp0");
                action.invoke();
                break;
            }
        }
    }
}
