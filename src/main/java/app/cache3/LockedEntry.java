/*
 * Holds a reference count next to a reentrant lock, one pair per entry.
 */
package app.cache3;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedEntry {
    public int refCount;
    public final ReentrantLock lock = new ReentrantLock();

}
