/*
 * Shared constants holding two Delay instances built with the arguments 4 and 5.
 */
package app.time;

import app.util.Delay;

public abstract class Delays {
    public static final Delay SHORT_DELAY = new Delay(4);
    public static final Delay LONG_DELAY = new Delay(5);
}
