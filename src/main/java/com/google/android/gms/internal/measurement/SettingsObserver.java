package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import com.welrovan.android.fenlerix.widget.CustomDigitalClock;

/** Watches the system settings for CustomDigitalClock: a change (such as the 12/24-hour format) redraws the time. */
public final class SettingsObserver extends ContentObserver {
    public final CustomDigitalClock clock;

    public SettingsObserver(CustomDigitalClock clock) {
        super(new Handler(Looper.getMainLooper()));
        this.clock = clock;
    }

    @Override
    public final void onChange(boolean selfChange) {
        clock.updateTime();
    }
}
