/*
 * Holds runnables in FIFO order until runAll drains them on the calling thread.
 */
package app.common3;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.Queue;

public class RunnableQueue {
    private final Queue<Runnable> tasks = new LinkedList<>();

    public void runAll() {
        // Tasks enqueued while draining also run in this call; a throwing task stops the drain and
        // leaves later tasks queued.
        while (!tasks.isEmpty()) {
            Runnable task = tasks.poll();
            task.run();
        }
    }

    public void enqueue(@NonNull Runnable task) {
        tasks.offer(task);
    }
}
