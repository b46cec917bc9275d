/*
 * Abstract holder whose static initializer requests a Logger named after the class and keeps no
 * reference to it.
 */
package app.util2;

import java.util.logging.Logger;

public abstract class Internal {

    public static final int ZERO;

    static {
        ZERO = 0;
        Logger.getLogger(Internal.class.getName());
    }
}
