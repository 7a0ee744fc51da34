/*
 * FIFO queue of Runnables, run on the calling thread either one at a time or until the queue is
 * empty.
 */
package id.go.evrazo.smartcity.jaki.utils;

import java.util.LinkedList;
import java.util.Queue;

public class RunnableQueue {
    private final Queue<Runnable> queue = new LinkedList<>();

    public Queue<Runnable> getQueue() {
        return queue;
    }

    public void queue(Runnable runnable) {
        queue.offer(runnable);
    }

    public void executeFirst() {
        if (!queue.isEmpty()) {
            queue.poll().run();
        }
    }

    public void executeAll() {
        // A runnable that queues more work during executeAll also gets run by this loop.
        while (!queue.isEmpty()) {
            queue.poll().run();
        }
    }
}
