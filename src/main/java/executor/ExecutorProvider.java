/*
 * Supplies a shared ExecutorFactory whose default builds single-thread executors from a given
 * ThreadFactory.
 */
package executor;

import android.annotation.SuppressLint;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {
    private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();
    /**
     * volatile so any thread reads the latest reference; it starts as the default factory.
     */
    private static volatile ExecutorFactory factory = defaultFactory;

    public static ExecutorFactory getFactory() {
        return factory;
    }


    private static class DefaultExecutorFactory implements ExecutorFactory {
        @Override
        public ExecutorService newExecutor(ThreadFactory threadFactory, ThreadPriority priority) {
            return createPool(1, threadFactory, priority);
        }

        @SuppressLint("ThreadPoolCreation")
        public ExecutorService createPool(int coreSize, ThreadFactory factory, ThreadPriority priority){
            // Core and maximum both equal coreSize and the queue is unbounded, so extra tasks wait
            // in order; with 1, tasks run one at a time.
            final ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    coreSize, coreSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory
            );
            // Even core threads exit after 60 seconds idle; a new one starts on the next submit.
            executor.allowCoreThreadTimeOut(true);
            return Executors.unconfigurableExecutorService(executor);
        }
    }
}
