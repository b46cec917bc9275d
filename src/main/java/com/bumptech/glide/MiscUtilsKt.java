package com.bumptech.glide;

/**
 * The internal assertion of the first commit's MiscUtilsKt.kt, as the Java callers name it
 * (app.widget.IdGenerator): a failed condition throws an AssertionError with the formatted message.
 */
public final class MiscUtilsKt {

    private MiscUtilsKt() {
    }

    public static void require(boolean value, String format, Object... args) {
        if (!value) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }
}
