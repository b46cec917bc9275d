/*
 * Single-method task interface with no arguments and no result.
 */
package app.sync.watch;

public interface Task {
    abstract void run();
}
