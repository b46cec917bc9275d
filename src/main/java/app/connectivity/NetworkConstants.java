/*
 * Holds one shared int constant, DEFAULT_VALUE, set to zero.
 */
package app.connectivity;

public abstract class NetworkConstants {
    public static final int DEFAULT_VALUE = 0;
}
