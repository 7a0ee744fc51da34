/*
 * Disk layer of the menu chain: it serves a JSON copy of the menu from the app cache directory
 * when that copy is complete and under five minutes old, and otherwise asks its delegate. Every
 * disk read, write and clear runs on one static single-thread executor, so these tasks never
 * overlap and run in the order they were submitted. Results from the cache, and successes from the
 * delegate, reach the caller through tasks posted to the feature provider's handler. A menu
 * fetched from the delegate is stamped with the current time and saved in the background, so later
 * loads within five minutes hit the file.
 */
package beranda;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.res.Resources;
import android.os.Handler;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.common3.StreamUtils;
import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.beranda.resource.StringRes;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.beranda.common.model.BerandaMenu;

import network.GsonProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DiskMenuCache implements MenuSource {

    private static final Logger logger = LoggerFactory.getLogger(DiskMenuCache.class);

    /**
     * Shared by every instance; a write queued by one load finishes before a read queued after it
     * starts.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Application application;
    private final MenuSource delegate;
    private final File cacheDir;
    private final Handler handler;
    private final Resources resources;
    /**
     * Created on first use by getGson.
     */
    private Gson gson;

    public DiskMenuCache(Application application, MenuSource delegate) {
        this.application = application;
        this.delegate = delegate;
        // All cache files live in this fixed subdirectory; writeToDisk creates it and clearFiles
        // empties it.
        cacheDir = new File(application.getCacheDir(), "f09bdc89-b230-4921-8d5a-49607de63f3c");
        FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        handler = provider.getHandler();
        resources = provider.getResources();
    }

    private File cacheFile() {
        // The file name is read from a string resource on every call rather than stored.
        final String fileName = resources.getString(StringRes.cacheFileName);
        return new File(cacheDir, fileName);
    }

    private synchronized Gson getGson() {
        if (gson == null) {
            gson = GsonProvider.createGson();
        }
        return gson;
    }

    /**
     * Runs on the executor; a missing file, an I/O error or malformed JSON is only logged, leaves
     * menu null and so is handled as a miss.
     */
    private void readFromDisk(Callback<BerandaMenu> callback) {
        final Gson gson = getGson();
        BerandaMenu menu = null;
        FileInputStream is = null;
        BufferedReader reader = null;
        try {
            is = new FileInputStream(cacheFile());
            reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            menu = gson.fromJson(reader, BerandaMenu.class);
        } catch (IOException | JsonParseException exc) {
            logger.error("Failed to load from file", exc);
        } finally {
            StreamUtils.closeQuietly(reader);
            StreamUtils.closeQuietly(is);
        }
        // cached copy found, deliver it if still fresh
        if (menu != null && menu.isComplete()) {
            // A file that parses but reports itself incomplete falls through to the miss branch.
            deliverIfFresh(menu, callback);
        }
        // cache miss, load from network
        else {
            logger.info("Beranda disk cache miss");
            // On a miss the delegate is started from a handler task, not from the executor thread.
            handler.post(() -> fetchRemote(callback));
        }
    }

    private void writeToDisk(BerandaMenu model) {
        // mkdirs returns false when the directory already exists, so a logged false is normal
        // after the first write.
        final boolean createDir = cacheDir.mkdirs();
        logger.debug("Creating cache dir: {}", createDir);

        final Gson gson = getGson();
        OutputStream outputStream = null;
        BufferedWriter writer = null;
        try {
            // Opening the stream truncates any previous file, so each save fully replaces the
            // earlier menu.
            outputStream = new FileOutputStream(cacheFile());
            writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            gson.toJson(model, writer);
            // make sure it's really written to FS
            writer.flush();
            outputStream.flush();
            logger.info("Save cache file OK");
        } catch (IOException | JsonParseException exc) {
            logger.error("Failed to save to file", exc);
        } finally {
            StreamUtils.closeQuietly(writer);
            StreamUtils.closeQuietly(outputStream);
        }
    }

    private void clearFiles() {
        // listFiles gives null when the directory is absent or unreadable; an existing empty
        // directory gives an empty array and the loop does nothing.
        File[] files = cacheDir.listFiles();
        if (files == null) {
            logger.info("Cache dir empty");
            return;
        }
        for (File file : files) {
            // A failed delete is only logged and does not stop the loop.
            final boolean deleted = file.delete();
            logger.debug("Deleting cache file {}: {}", deleted, file);
        }
    }

    /**
     * Example: refreshed at 1,000,000 ms and now 1,200,000 gives delta 200,000, under 300,000, so
     * a hit; delta 300,000 or more, a zero refresh time, or a clock behind the stamp (delta not
     * above zero) all count as expired.
     */
    private void deliverIfFresh(BerandaMenu cache, Callback<BerandaMenu> callback) {
        final long cacheRefreshTime = cache.getLastRefreshTime();
        long now = System.currentTimeMillis();
        long delta = now - cacheRefreshTime;
        logger.debug("Cache delta time: {}", delta);
        if (cacheRefreshTime > 0 && delta > 0 && delta < DateUtils.MINUTE_IN_MILLIS * 5) {
            logger.info("Beranda disk cache hit");
            handler.post(() -> deliver(callback, cache));
        } else {
            logger.info("Beranda disk cache expires");
            // On expiry the delegate is called straight from the executor thread.
            loadFromNetwork(callback);
        }
    }

    private static void deliver(Callback<BerandaMenu> callback, BerandaMenu cache) {
        callback.onSuccess(cache);
    }

    private void fetchRemote(Callback<BerandaMenu> callback) {
        loadFromNetwork(callback);
    }

    /**
     * Delegate errors go to the caller unchanged with no fallback to the stale copy; on success
     * the time is stamped before saving, so the saved file carries it.
     */
    private void loadFromNetwork(Callback<BerandaMenu> callback) {
        delegate.load(new Callback<BerandaMenu>() {
            @Override
            public void onError(String err) {
                callback.onError(err);
            }

            @Override
            public void onSuccess(BerandaMenu data) {
                final long now = System.currentTimeMillis();
                data.setLastRefreshTime(now);
                saveAsync(data);
                // The save is queued before delivery is posted, but the two may finish in either
                // order.
                handler.post(() -> deliver(callback, data));
            }
        });
    }

    private void saveAsync(BerandaMenu data) {
        executor.execute(() -> writeToDisk(data));
    }

    @Override
    public void load(Callback<BerandaMenu> callback) {
        // Returns at once; the result arrives later through the callback.
        executor.execute(() -> readFromDisk(callback));
    }

    @Override
    public void clear() {
        delegate.clear();
        // The delete is queued behind any pending read or write, so an earlier save cannot
        // recreate the file after it.
        executor.execute(this::clearFiles);
    }
}
