/*
 * Writes a bitmap or any file into the device's shared image collection through MediaStore. Both
 * methods follow the same steps: insert a new entry with a display name and MIME type, open an
 * output stream for the returned URI, and copy the content. On an IOException or
 * NullPointerException they delete the inserted entry and return false.
 */
package app.session2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MediaSaver {

    private static final Logger LOG = LoggerFactory.getLogger(MediaSaver.class);

    public static boolean saveBitmapToGallery(Application application, Bitmap bitmap, String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        final ContentResolver resolver = application.getContentResolver();
        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        LOG.debug("URI IS {}", imageUri);
        try (OutputStream fos = resolver.openOutputStream(imageUri) ) {
            // The bitmap is encoded as JPEG at quality 95 of 100, and the resource block closes
            // the stream afterwards.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
        } catch(final IOException | NullPointerException ex) {
            LOG.warn("Failed to save image", ex);
            // Removing the inserted entry on failure keeps an empty item out of the collection.
            // When insert returned null there is nothing to delete.
            if(imageUri != null) {
                resolver.delete(imageUri, null, null);
            }
            return false;
        }

        return true;
    }

    public static boolean saveFileToGallery(Application application, String mimeType, File source, String displayName) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        // The entry goes into the image collection with whatever MIME type the caller passes.
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);

        final ContentResolver resolver = application.getContentResolver();
        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        LOG.debug("URI IS {}", imageUri);
        try (
                OutputStream out = resolver.openOutputStream(imageUri);
                InputStream in = new FileInputStream(source);
        ) {
            int n;
            // Copies 512 bytes at a time. read returns -1 only at end of stream, so the loop stops
            // there, and a zero-length read writes nothing and continues.
            byte[] buffer = new byte[512];
            while((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            // The output stream is flushed before the resource block closes both streams, the
            // input first.
            out.flush();
        } catch(final IOException | NullPointerException ex) {
            LOG.warn("Failed to save file", ex);
            if(imageUri != null) {
                resolver.delete(imageUri, null, null);
            }
            return false;
        }

        return true;
    }
}
