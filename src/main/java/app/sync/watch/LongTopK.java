/*
 * Keeps at most capacity Long values in a priority queue ordered by comparator. Once the queue is
 * full, a new value smaller than the queue head replaces that head, so which values stay depends
 * on the comparator's order.
 */
package app.sync.watch;

import java.util.PriorityQueue;

public final class LongTopK {
    public static final com.android.launcher3.model.b_2 comparator = new com.android.launcher3.model.b_2(7);
    public final int capacity;
    public final PriorityQueue heap;

    /**
     * capacity must be at least 1, because PriorityQueue rejects a smaller initial capacity with
     * IllegalArgumentException.
     */
    public LongTopK(int capacity) {
        this.capacity = capacity;
        this.heap = new PriorityQueue(capacity, comparator);
    }

    public final void offer(Long l) {
        PriorityQueue priorityQueue = this.heap;
        if (priorityQueue.size() < this.capacity) {
            priorityQueue.add(l);
            return;
        }
        Long lPeek = (Long) priorityQueue.peek();
        if (l < lPeek) {
            priorityQueue.poll();
            priorityQueue.add(l);
        }
    }
}
