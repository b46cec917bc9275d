package ch.android.launcher.settings.ui;

/** A host whose background resource BackgroundResetListener puts back on its view when an animation ends. */
public final class AlarmModel {
    public int backgroundRes;
}
