/*
 * Lists recent device photos for a picker by querying MediaStore on a background executor and
 * handing the outcome back through a Handler. Each load runs a LoadImagesTask that queries the
 * external and then the internal image collections into one shared list, skipping PNG and GIF
 * files and anything older than a configured number of hours. The task then posts exactly one of
 * three outcomes: the results, a no-recent-images message, or a query-failure message.
 */
package app.report8;

import id.go.evrazo.smartcity.jaki.R;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.service.ListCallback;

import app.feature.FeatureProviders;

import app.image.options.StyleIds;

import app.resource.Colors;
import app.resource.ResourceIds;

public class ImagePickerRepository implements ImagePickerDataSource {

    private static final Logger LOG = LoggerFactory.getLogger(ImagePickerRepository.class);

    private final Application application;
    /**
     * Age limit in hours, read once from an integer resource; zero or less turns the age filter
     * off.
     */
    private final int maxAgeHours;

    public ImagePickerRepository(Application application) {
        this.application = application;
        this.maxAgeHours = application.getResources().getInteger(Colors.maxAgeHours);
    }

    @Override
    public void loadImages(ListCallback<ImagePickerItem> callback) {
        LoadImagesTask task = new LoadImagesTask(application, maxAgeHours, callback);
        // Returns immediately; the callback fires later, through the task's Handler.
        FeatureProviders.getFeatureProvider(application).getExecutorService().submit(task);
    }

    static class LoadImagesTask implements Runnable {

        private final Application application;
        private final int maxAgeHours;
        private final ListCallback<ImagePickerItem> callback;
        private final Handler handler;

        public LoadImagesTask(
                Application application, int maxAgeHours, ListCallback<ImagePickerItem> callback) {

            this.application = application;
            this.maxAgeHours = maxAgeHours;
            this.callback = callback;
            // The Handler is fetched when the task is built, so callbacks run on whichever thread
            // that Handler serves.
            this.handler = FeatureProviders.getFeatureProvider(application).getHandler();
        }

        private void queryAllImages() {
            List<ImagePickerItem> results = new ArrayList<>();

            boolean externalResult = queryUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, results);
            boolean internalResult = queryUri(MediaStore.Images.Media.INTERNAL_CONTENT_URI, results);

            // The error path runs only when both volumes returned a null cursor; one working
            // volume is enough to report results or an empty set.
            if (!internalResult && !externalResult) {
                handler.post(() -> deliverQueryError());
            } else if (results.size() > 0) {
                handler.post(() -> deliverResults(results));
            } else {
                handler.post(() -> deliverNoResults());
            }
        }

        private void collectItems(Cursor storagCursor, Uri contentUri, List<ImagePickerItem> results) {
            final int indexId = storagCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            final int indexName = storagCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            final int indexModified = storagCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);

            // Caps the items taken per volume, so one load can return up to 200 items across the
            // two collections; skipped old photos do not count toward it.
            final int MAX = 100;

            int i = 0;
            long now = System.currentTimeMillis();
            // Cast to long before multiplying so large hour values do not overflow int; for
            // example 24 hours gives 86,400,000 ms.
            long maxAge = (long) maxAgeHours * 60 * 60 * 1000;

            while (storagCursor.moveToNext() && (i < MAX)) {
                long photoId = storagCursor.getLong(indexId);
                String name = storagCursor.getString(indexName);
                // MediaStore stores DATE_MODIFIED in seconds, so it is scaled to milliseconds to
                // compare with the current time.
                long modified = storagCursor.getLong(indexModified) * 1000;
                long age = now - modified;

                LOG.debug("{} -> modified delta {}", name, age);

                // A non-positive max age disables the age filter
                if (maxAge > 0 && age >= maxAge) {
                    LOG.info("Skipping old photo: {}", name);
                    continue;
                }

                Uri photoUri = ContentUris.withAppendedId(contentUri, photoId);

                ImagePickerItem item = new ImagePickerItem();
                item.setName(name);
                item.setUri(photoUri);
                item.setDateModified(modified);

                results.add(item);

                ++i;
            }
        }

        private void deliverResults(List results) {
            callback.onSuccess(results);
        }

        private void deliverNoResults() {
            // The message is formatted with the hour limit even when the limit is zero or less and
            // no age filter applied.
            String errorMessage = application.getString(ResourceIds.noRecentImagesFormat, maxAgeHours);
            callback.onError(errorMessage);
        }

        private void deliverQueryError() {
            String errorMessage = application.getString(R.string.query_failed_message);
            callback.onError(errorMessage);
        }

        private boolean queryUri(Uri contentUri, List<ImagePickerItem> results) {
            final String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_MODIFIED
            };
            // Bound placeholders exclude PNG and GIF rows, and newest-first ordering makes the
            // 100-item cap keep the most recent photos.
            final String selection = MediaStore.Images.Media.MIME_TYPE + " != ? AND " +
                    MediaStore.Images.Media.MIME_TYPE + " != ?";
            final String[] selectionArgs = new String[]{"image/png", "image/gif"};
            final String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

            ContentResolver contentResolver = application.getContentResolver();
            Cursor cursor = contentResolver.query(
                    contentUri,
                    projection,
                    selection, selectionArgs,
                    sortOrder);

            // A null cursor marks this volume as failed.
            if (cursor == null) {
                LOG.warn("query is null");
                return false;
            }

            // A missing column makes getColumnIndexOrThrow throw before any row is read; that
            // volume then counts as queried but contributes nothing, and the cursor is still
            // closed.
            try {
                collectItems(cursor, contentUri, results);
            } catch (IllegalArgumentException ex) {
                LOG.warn("Failed to get index");
            } finally {
                cursor.close();
            }

            return true;
        }

        @Override
        public void run() {
            queryAllImages();
        }
    }
}
