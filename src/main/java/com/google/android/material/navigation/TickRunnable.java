package com.google.android.material.navigation;

import com.welrovan.android.fenlerix.widget.CustomDigitalClock;

/** A clock view's tick; kind 14 is CustomAnalogClock's (turns the hands), kind 15 CustomDigitalClock's, which redraws the time and posts the next tick itself. */
public final class TickRunnable implements Runnable {
    public final Object view;
    public final int kind;

    public TickRunnable(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 14) {
            ((com.welrovan.android.fenlerix.widget.CustomAnalogClock) view).onTick();
            return;
        }
        ((CustomDigitalClock) view).updateTime();
    }
}
