/*
 * Collects recent photos from the device media store for a picker and reports them to a
 * ListInteractorListener. The query runs in an AsyncTask: the background step reads the external
 * and internal image collections newest first, leaves out PNG and GIF, drops photos older than the
 * configured hour limit and keeps at most 100 per collection. An unreadable collection is reported
 * through a progress update, and the combined list goes to onSuccess on the main thread. An empty
 * result is reported as an error that includes the hour limit.
 */
package id.go.evrazo.smartcity.jaki.common.interactor;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.model.ImagePickerItem;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GalleryImagePickerInteractor implements ImagePickerInteractor {
    private static final Logger logger = LoggerFactory.getLogger(GalleryImagePickerInteractor.class);

    private Application context;
    private int maxPictureAgeHour;

    // upper bound of photos taken from each media source
    private static final int MAX_PHOTOS_PER_SOURCE = 100;

    public GalleryImagePickerInteractor(Application application) {
        this.context = application;
        Resources resources = application.getResources();
        // Hour limit read from app resources; zero or below disables the age filter in
        // iterateMediaFiles.
        this.maxPictureAgeHour = resources.getInteger(R.integer.max_picture_age_hour);
    }

    @Override
    public void getImageList(ListInteractorListener<ImagePickerItem> listener) {
        // Each request starts a new loader; execute() queues it on AsyncTask's default serial
        // executor.
        new GalleryLoader(context, maxPictureAgeHour, listener).execute();
    }

    static class GalleryLoader extends AsyncTask<Object, String, List<ImagePickerItem>> {
        private Application context;
        private int maxPictureAgeHour;
        private ListInteractorListener<ImagePickerItem> listener;

        public GalleryLoader(Application application, int maxPictureAgeHour, ListInteractorListener<ImagePickerItem> listener) {
            this.context = application;
            this.maxPictureAgeHour = maxPictureAgeHour;
            this.listener = listener;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Progress updates are used to deliver read errors on the main thread, so a listener
            // can get onError for one collection and still get onSuccess or another onError
            // afterwards.
            listener.onError(values[0]);
        }

        @Override
        protected void onPostExecute(List<ImagePickerItem> images) {
            // Both a null list, when neither collection could be queried, and an empty list lead
            // to the same no-recent-photo message.
            if (images != null && images.size() > 0) {
                listener.onSuccess(images, null);
            } else {
                listener.onError(context.getString(R.string.message_no_latest_photo, maxPictureAgeHour));
            }
        }

        @Override
        protected List<ImagePickerItem> doInBackground(Object... objects) {
            List<ImagePickerItem> result = new ArrayList<>();

            // External images are added first, so they come before internal ones in the combined
            // list.
            boolean external = loadImages(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, result);
            boolean internal = loadImages(MediaStore.Images.Media.INTERNAL_CONTENT_URI, result);

            // Null only when both queries returned no cursor; if one source succeeded, its images
            // are returned even when the other failed.
            if (!internal && !external) {
                return null;
            }

            return result;
        }

        private boolean loadImages(Uri uri, List<ImagePickerItem> result) {
            ContentResolver contentResolver = context.getContentResolver();

            String[] projection = new String[] {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_MODIFIED
            };

            // select non-GIF, non-PNG files
            String selection = MediaStore.Images.Media.MIME_TYPE + " != ? AND " +
                    MediaStore.Images.Media.MIME_TYPE + " != ?";
            // These fill the two placeholders in order, so the query keeps every MIME type except
            // these two.
            String[] selectionArgs = new String[] { "image/png", "image/gif" };

            // Newest first, so the per-source cap of 100 keeps the most recent photos.
            String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

            Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
            if (cursor == null) {
                logger.debug("query is null");
                publishProgress(context.getString(R.string.error_can_not_read_photo));
                return false;
            }

            try {
                iterateMediaFiles(cursor, uri, result);
            } catch (IllegalArgumentException iae) {
                logger.debug("Failed to get index");
            } finally {
                // Closed in finally so the cursor is released even after an exception.
                cursor.close();
            }

            return true;
        }

        private void iterateMediaFiles(Cursor cursor, Uri uri, List<ImagePickerItem> result) {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int modifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED);

            long now = System.currentTimeMillis();
            // The cast to long comes before the multiplication so large hour values do not
            // overflow int; for example 24 hours gives 86,400,000 ms.
            long maxAgeMilliseconds = (long) maxPictureAgeHour * 60 * 60 * 1000;

            int counter = 0;
            // The counter only rises for images that are kept, so skipped old photos do not use up
            // the 100 slots.
            while (cursor.moveToNext() && counter < MAX_PHOTOS_PER_SOURCE) {
                long imageId = cursor.getLong(idColumn);
                String name = cursor.getString(nameColumn);
                // DATE_MODIFIED is stored in seconds, so it is scaled to milliseconds to compare
                // with currentTimeMillis.
                long timeModified = cursor.getLong(modifiedColumn) * 1000L;
                long timeDelta = now - timeModified;

                logger.debug("{} -> modified delta {}", name, timeDelta);

                // With a 24-hour limit, a photo modified 25 hours ago has a delta of 90,000,000 ms
                // and is skipped; one exactly 24 hours old is also skipped because the test is >=.
                if (maxAgeMilliseconds > 0 && timeDelta >= maxAgeMilliseconds) {
                    // skip old image
                    logger.debug("Skipping old photo: {}", name);
                    continue;
                }

                // Builds a content URI from the collection URI and row id, so the picker opens the
                // image through the resolver instead of a file path.
                Uri contentUri = ContentUris.withAppendedId(uri, imageId);

                ImagePickerItem image = new ImagePickerItem();
                image.setName(name);
                image.setUri(contentUri);
                image.setModified(timeModified);

                result.add(image);
                counter++;
            }
        }
    }
}
