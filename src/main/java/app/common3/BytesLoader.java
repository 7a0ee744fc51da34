/*
 * Loads JPEG bytes for a Uri and hands the result to the callback on the main thread, posting
 * through a Handler bound to the main looper. Each start call spawns its own thread, and run
 * performs the blocking load on that thread.
 */
package app.common3;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class BytesLoader implements Runnable {

    private final Context context;
    private final Handler handler;
    private final Uri uri;
    private final BytesCallback callback;

    public BytesLoader(Context context, Uri uri, BytesCallback callback) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;

        handler = new Handler(Looper.getMainLooper());
    }

    private void deliver(byte[] bytes) {
        callback.onBytes(bytes);
    }

    public void start() {
        Thread loaderThread = new Thread(this);
        loaderThread.start();
    }

    @Override
    public void run() {
        byte[] bytes = ImageUtils.loadJpegBytes(context, uri);
        handler.post(() -> deliver(bytes));
    }

    public interface BytesCallback {
        void onBytes(byte[] bytes);
    }
}
