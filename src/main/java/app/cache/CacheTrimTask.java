/*
 * Deletes cache files on a worker thread and posts the number actually deleted to the callback
 * through the handler. deleteEntry recurses into directories via deleteDirectory. For each file,
 * it either deletes only files older than maxAgeMillis or, when the limit is zero or less, deletes
 * unconditionally. Directories themselves are walked but never deleted, so only files are removed
 * and counted.
 */
package app.cache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Handler;

import androidx.core.util.Consumer;

import java.io.File;

class CacheTrimTask implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(CacheTrimTask.class);

    private final Handler handler;
    private final File directory;
    private final long maxAgeMillis;
    private final Consumer<Integer> callback;

    public CacheTrimTask(Handler handler, File dir, long maxAgeMillis, Consumer<Integer> callback) {
        this.handler = handler;
        directory = dir;
        this.maxAgeMillis = maxAgeMillis;
        this.callback = callback;
    }

    private int deleteEntry(File file) {
        boolean result;
        if (file.isDirectory()) {
            return deleteDirectory(file);
        }

        // remove passes 0, so each file is deleted regardless of age; a positive limit keeps files
        // not older than it.
        if (maxAgeMillis > 0L) {
            result = deleteIfExpired(file);
        } else {
            result = file.delete();
            logger.debug("deleting [{}]: {}", result, file);
        }

        return result ? 1 : 0;
    }

    private int deleteDirectory(File dir) {
        logger.debug("Entering dir: {}", dir);

        File[] files = dir.listFiles();
        // listFiles gives null when the path cannot be listed; that case and an empty directory
        // both count as 0.
        if (files == null || files.length == 0) {
            logger.debug("Directory empty or not available: {}", dir);
            return 0;
        }

        int count = 0;
        for (File file : files) {
            count += deleteEntry(file);
        }

        return count;
    }

    private boolean deleteIfExpired(File file) {
        long lastModified = file.lastModified();
        long now = System.currentTimeMillis();
        long diff = now - lastModified;

        // For example, with a 600000 ms limit, a file 300000 ms old stays and one 700000 ms old is
        // deleted. A missing file has lastModified 0, so delete is tried and fails.
        boolean delete = diff > maxAgeMillis;
        if (delete) {
            boolean result = file.delete();
            logger.debug("deleting old cache [{}]: {}", result, file);
            // Only successful deletions are counted.
            delete = result;
        }

        return delete;
    }

    private void reportResult(int result) {
        callback.accept(result);
    }

    @Override
    public void run() {
        int result = deleteEntry(directory);
        handler.post(() -> reportResult(result));
    }

}
