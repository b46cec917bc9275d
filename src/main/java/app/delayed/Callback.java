/*
 * Single-method receiver for a string; DelayedCallback passes its tag to it when run.
 */
package app.delayed;

public interface Callback {
    void deliver(String buffer);
}
