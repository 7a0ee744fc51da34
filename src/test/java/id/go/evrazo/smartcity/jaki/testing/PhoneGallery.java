/*
 * A content provider installed under the MediaStore authority and reached through the app's
 * ContentResolver. install must run before the app reads the gallery; it sets the static photo and
 * clears the saved items, so state lives in static fields shared by every provider instance. The
 * photo is row id 1, read from its file; inserted items get ids from 2 on and have byte streams
 * registered on the resolver's shadow, so what the app writes can be read back.
 */
package id.go.evrazo.smartcity.jaki.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's photo gallery (MediaStore), a device store that Robolectric lacks: it
 * holds one photo, a JPEG file, listed under its file's name and time, and read from the file, and
 * keeps each item that the app inserts and writes, listed after it and read back from its bytes.
 */
public final class PhoneGallery extends ContentProvider {

    private static File photo;
    /**
     * Each saved row is {id, display name, seconds, byte buffer}.
     */
    private static final List<Object[]> saved = new ArrayList<>();

    /** Puts the photo in the phone's gallery. */
    public static void install(File file) {
        photo = file;
        saved.clear();
        Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
        Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        // The app may open either the plain item uri or its require-original form, so both get a
        // supplier; each open gives a fresh stream of the current photo file.
        for (Uri uri : new Uri[]{item, MediaStore.setRequireOriginal(item)}) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(photo);
                } catch (FileNotFoundException e) {
                    // The supplier cannot throw a checked exception, so a missing file surfaces as
                    // an unchecked one.
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED});
        // Only the images collection uri lists rows; any other uri gets an empty cursor with the
        // same columns.
        if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            // DATE_MODIFIED is in seconds: a lastModified of 5,999 ms gives 5.
            cursor.addRow(new Object[]{1L, photo.getName(), photo.lastModified() / 1000});
            for (Object[] item : saved) {
                // The byte buffer stays out of the cursor.
                cursor.addRow(new Object[]{item[0], item[1], item[2]});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri is reported as JPEG, inserted items included.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids follow the last kept item: none saved gives 2, saved ids 2 and 3 give 4.
        long id = saved.isEmpty() ? 2L : (long) saved.get(saved.size() - 1)[0] + 1;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        saved.add(new Object[]{id, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME),
                System.currentTimeMillis() / 1000, bytes});
        Uri item = ContentUris.withAppendedId(uri, id);
        // The output supplier returns the same buffer each time, so writes accumulate; the input
        // supplier copies the bytes as they stand when it is opened.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(item, () -> bytes);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(item,
                () -> new ByteArrayInputStream(bytes.toByteArray()));
        return item;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Matches by the id parsed from the uri; the photo's id 1 is never in saved, so deleting
        // it reports 0.
        return saved.removeIf(item -> (long) item[0] == ContentUris.parseId(uri)) ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Updates change nothing and report no rows.
        return 0;
    }
}
