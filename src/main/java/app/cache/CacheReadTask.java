/*
 * Reads one cached JSON file on a worker thread and hands the outcome to the callback on the
 * handler's thread. run gets a value or null from readFromFile, then posts deliver, which maps
 * non-null to onHit and null to onMiss. Missing, expired, unreadable and unparsable files all end
 * as null, so callers only ever see a hit or a miss.
 */
package app.cache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

class CacheReadTask<T> implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(CacheReadTask.class);

    private final Handler handler;
    private final Gson gson;
    private final File file;
    private final Class<T> type;
    private final long maxAgeMillis;
    private final CacheCallback<T> callback;

    public CacheReadTask(Handler handler, Gson gson, File file, Class<T> type, long maxAgeMillis, CacheCallback<T> callback) {
        this.handler = handler;
        this.gson = gson;
        this.file = file;
        this.type = type;
        this.maxAgeMillis = maxAgeMillis;
        this.callback = callback;
    }

    private T readFromFile() {
        long lastModified = file.lastModified();
        // File.lastModified returns 0 for a missing file, which counts as a miss without opening
        // it.
        if (lastModified == 0L) {
            logger.debug("read cache miss (not exists) -> {}", file.getName());
            return null;
        }

        long now = System.currentTimeMillis();
        long diff = now - lastModified;
        // An entry expires only when its age is non-negative and strictly above the limit. With
        // 600000 ms, a file 660000 ms old misses, while one exactly 600000 ms old, or dated in the
        // future, is still read.
        if (lastModified > 0L && diff >= 0L && diff > maxAgeMillis) {
            logger.debug("read cache miss (expires) -> {}", file.getName());
            return null;
        }

        T result;

        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // Gson returns null for an empty file; that case is logged and delivered as a miss,
            // the same as read and parse failures.
            result = gson.fromJson(reader, type);
            logger.debug("read cache {} -> {}", result != null ? "hit" : "miss", file.getName());
        } catch (IOException | JsonParseException e) {
            result = null;
            logger.warn("Failed to read cache", e);
        }

        return result;
    }

    /**
     * The cast is unchecked but holds, because data only comes from gson.fromJson with type.
     */
    @SuppressWarnings("unchecked")
    private void deliver(Object data) {
        if (data != null) {
            callback.onHit((T) data);
        } else {
            callback.onMiss();
        }
    }

    @Override
    public void run() {
        T result = readFromFile();
        handler.post(() -> deliver(result));
    }

}
