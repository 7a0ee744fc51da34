/*
 * Implements ResponseCache with one JSON file per key in a "response-cache" folder under the app
 * cache directory. Each call builds a read, write or trim task and queues it on the shared
 * executor. Results come back on the main thread through a main-looper Handler. Keys become file
 * names through sanitizeKey, which also prefixes them while the user is logged in, so logged-in
 * and logged-out entries are stored apart.
 */
package app.cache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import account.storage.AppPreferences;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.GsonProvider;

public class FileResponseCache implements ResponseCache {

    private static final Logger logger = LoggerFactory.getLogger(FileResponseCache.class);

    /**
     * Static, so every instance shares one worker thread, and all reads, writes, removals and
     * trims run one at a time in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Application application;
    private final File cacheDir;
    private final Handler handler;
    private final AppPreferences session;
    private final long maxAgeMillis;
    private Gson gson;

    public FileResponseCache(Application application, long maxAgeMillis) {
        this.application = application;
        this.maxAgeMillis = maxAgeMillis;
        handler = new Handler(Looper.getMainLooper());
        session = AppPreferences.create(application);
        cacheDir = new File(application.getCacheDir(), "response-cache");
    }

    private File fileFor(String key) {
        return new File(cacheDir, sanitizeKey(key));
    }

    /**
     * Synchronized, so callers on different threads get one lazily built Gson.
     */
    private synchronized Gson getGson() {
        if (gson == null) {
            gson = GsonProvider.createGson();
        }

        return gson;
    }

    /**
     * A null or zero count means nothing was deleted and is reported as false.
     */
    private static void notifyResult(Consumer<Boolean> callback, Integer result) {
        callback.accept(result != null && result > 0);
    }

    private String sanitizeKey(String key) {
        // Replaces ; : / > < % " . | ? * and backslash with "_". For example, "user/profile.json"
        // becomes "user_profile_json", or "login-user_profile_json" when logged in, so an entry
        // written before login is not found after it.
        String result = key.replaceAll("[;:/><%\"\\.\\|\\?\\*\\\\]", "_");
        if (session.isLoggedIn()) {
            result = "login-" + result;
        }

        return result;
    }

    @Override
    public void trimOlderThan(long maxAgeMillis, Consumer<Integer> callback) {
        Runnable task = new CacheTrimTask(handler, cacheDir, maxAgeMillis, callback);
        executor.execute(task);
    }

    @Override
    public <T> void put(String key, T value, Consumer<Boolean> callback) {
        CacheWriteTask<T> task = new CacheWriteTask<>(handler, getGson(), fileFor(key), value, callback);
        executor.execute(task);
    }

    @Override
    public void remove(String key, Consumer<Boolean> callback) {
        File file = fileFor(key);
        // A limit of 0 makes the trim delete this single file unconditionally, and the count
        // becomes true when the file was deleted.
        Runnable task = new CacheTrimTask(handler, file, 0L, result -> notifyResult(callback, result));
        executor.execute(task);
    }

    @Override
    public <T> void get(String key, Class<T> type, CacheCallback<T> callback) {
        // Expiry uses the limit given to the constructor.
        CacheReadTask<T> task = new CacheReadTask<>(handler, getGson(), fileFor(key), type, maxAgeMillis, callback);
        executor.execute(task);
    }

}
