/*
 * Looks up the MediaStore DATA column, a file path, for an image content Uri by one of three
 * routes: a documents-provider id lookup, a CursorLoader query on the Uri, or a direct
 * ContentResolver query. Each method runs its query on the calling thread and closes the cursor
 * before returning the string read from the first row.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

@Deprecated
public class RealPathUtil {

    public static String getRealPathFromURI_API19(Context context, Uri uri) {
        String filePath = "";

        // A document id such as image:42 is split at ':' and the second part, 42, is matched
        // against the images _ID column; an id with no colon makes index 1 throw
        // ArrayIndexOutOfBoundsException.
        String wholeID = DocumentsContract.getDocumentId(uri);

        String id = wholeID.split(":")[1];

        String[] column = {MediaStore.Images.Media.DATA};

        String sel = MediaStore.Images.Media._ID + "=?";

        // Always queries the external images collection, so only images stored there resolve.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                column, sel, new String[]{id}, null);

        int columnIndex = cursor.getColumnIndex(column[0]);

        // When no row matches, the empty string set above is returned rather than null.
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex);
        }
        cursor.close();
        return filePath;
    }

    @SuppressLint("NewApi")
    @Deprecated
    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;

        CursorLoader cursorLoader = new CursorLoader(
                context,
                contentUri, proj, null, null, null);
        // Called directly, loadInBackground runs the query synchronously on the current thread.
        Cursor cursor = cursorLoader.loadInBackground();

        // A null cursor gives a null result.
        if (cursor != null) {
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }

    @Deprecated
    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        // Queries through the resolver directly, without a loader.
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        int column_index
                = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(column_index);
        cursor.close();
        return result;
    }

    /**
     * Same lookup as the API 11 to 18 variant, but it expects a non-null
     * cursor.
     */
    @Deprecated
    public static String getRealPathFromURI(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(context, uri, projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String result = cursor.getString(columnIndex);
        cursor.close();
        return result;
    }
}
