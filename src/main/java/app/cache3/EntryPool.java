/*
 * Keeps up to ten released LockedEntry objects for reuse, guarding the deque with its own lock,
 * and drops any beyond ten.
 */
package app.cache3;

import java.util.ArrayDeque;

public final class EntryPool {
    public final ArrayDeque pool = new ArrayDeque();

    public final void release(LockedEntry entry) {
        synchronized (this.pool) {
            if (this.pool.size() < 10) {
                this.pool.offer(entry);
            }
        }
    }

}
