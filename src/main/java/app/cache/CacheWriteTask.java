/*
 * Serializes one value to JSON and writes it as UTF-8 to its cache file on a worker thread, then
 * posts true or false to the callback on the handler's thread. Parent directories are created
 * first. An existing file is overwritten, which also refreshes the modification time that the read
 * and trim tasks use for expiry.
 */
package app.cache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Handler;

import androidx.core.util.Consumer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

class CacheWriteTask<T> implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(CacheWriteTask.class);

    private final Handler handler;
    private final Gson gson;
    private final T value;
    private final File file;
    private final Consumer<Boolean> callback;

    public CacheWriteTask(Handler handler, Gson gson, File file, T value, Consumer<Boolean> callback) {
        this.handler = handler;
        this.gson = gson;
        this.value = value;
        this.file = file;
        this.callback = callback;
    }

    private boolean writeToFile() {
        File dir = file.getParentFile();
        // Creates the cache directory on first write or after it was removed. If mkdirs fails, the
        // FileOutputStream constructor throws and the result is false.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        boolean result;

        // FileOutputStream truncates an existing file, so a put replaces the old entry whole.
        try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
            stream.write(gson.toJson(value).getBytes(StandardCharsets.UTF_8));
            stream.flush();
            logger.debug("updated cache -> {}", file.getName());
            result = true;
        } catch (JsonParseException | IOException e) {
            result = false;
            logger.warn("Failed to save JSON", e);
        }

        return result;
    }

    private void deliver(boolean result) {
        callback.accept(result);
    }

    @Override
    public void run() {
        boolean result = writeToFile();
        handler.post(() -> deliver(result));
    }

}
