package app.util;

import java.util.regex.Pattern;

/**
 * Placeholder pattern.
 */
public abstract class PlaceholderPattern {
    public static final int DEFAULT_FLAGS;

    static {
        // The flags default to 0, and the pattern matches "${name}" lazily, one placeholder at a
        // time.
        DEFAULT_FLAGS = 0;
        // The compiled pattern is not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
