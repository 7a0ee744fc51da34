/*
 * AsyncTask that loads JPEG bytes for a Uri through ImageUtils.loadJpegBytes off the main thread,
 * then hands the result to a listener on the main thread.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import app.common3.ImageUtils;

public class ResizeWorker extends AsyncTask<Object, Object, byte[]> {
    private Context context;
    private Uri uri;
    private ResizeListener listener;

    public ResizeWorker(Context ctx, Uri uri, ResizeListener listener) {
        this.context = ctx;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    protected byte[] doInBackground(Object... objects) {
        return ImageUtils.loadJpegBytes(context, uri);
    }

    @Override
    protected void onPostExecute(byte[] imageBytes) {
        // Passes the bytes on exactly as the loader returned them.
        listener.onImageResized(imageBytes);
    }

    public interface ResizeListener {
        void onImageResized(byte[] uri);
    }
}
