/*
 * Makes one object serve as both the Handler and the Runnable it posts. run() forwards the tag to
 * the callback. cancel() removes any posts of this object from its own queue and clears the
 * pending flag in the DelayedState it creates for itself.
 */
package app.delayed;

import android.os.Handler;

/**
 * Handler that, when run, hands its tag to the callback.
 */
public final class DelayedCallback extends Handler implements Runnable {
    public final app.delayed.Callback callback;
    public final DelayedState state;
    public final String tag;

    public DelayedCallback(String tag, app.delayed.Callback callback) {
        this.tag = tag;
        this.state = new DelayedState(this);
        this.callback = callback;
    }

    public final void cancel() {
        DelayedState initialState = this.state;
        initialState.owner.removeCallbacks(initialState.owner);
        initialState.pending = false;
    }

    @Override
    public void run() {
        callback.deliver(tag);
    }

}
