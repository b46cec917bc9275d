package com.android.launcher3.userevent.nano;

/**
 * The launcher's user-event log messages (Launcher3's user_event proto): only the action commands that floating
 * views log (AbstractFloatingView.logActionCommand).
 */
public final class LauncherLogProto {
    private LauncherLogProto() {
    }

    public static final class Action {
        private Action() {
        }

        /** A command the user gave without touching a target. */
        public enum Command {
            HOME_INTENT,
            BACK,
        }
    }

    /** Where on screen an item was when the user acted on it. */
    public enum ContainerType {
        DEFAULT_CONTAINERTYPE(0),
        WORKSPACE(1),
        HOTSEAT(2),
        FOLDER(3),
        ALLAPPS(4),
        SEARCHRESULT(6);

        private final int number;

        ContainerType(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
