/*
 * Downloads an image, decodes it, scales it to a target size and reports the result through
 * Callback on the thread of a Handler obtained from the feature provider at construction. run
 * buffers the whole response in memory, decodeScaled picks a one-pass or subsampled decode by
 * payload size, and scaleBitmap resizes while keeping the aspect ratio. Every outcome is posted
 * with handler.post, so callback methods run later on the handler's thread, not inside run.
 */
package app.image;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import app.common3.ImageUtils;
import app.common3.StreamUtils;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * run does blocking network I/O, which Android refuses on the main thread, so hand the instance to
 * a worker thread or executor.
 */
public class BitmapDownloader implements Runnable {
    /**
     * At most one method is posted per run; an unchecked exception escaping run posts neither.
     */
    public interface Callback {
        void onSuccess(Bitmap bitmap);
        void onError(String error);
    }

    private static final Logger logger = LoggerFactory.getLogger(BitmapDownloader.class);

    private final Application application;
    private final Handler handler;
    private final Callback callback;
    private final int width;
    private final int height;
    private final String url;

    public BitmapDownloader(Application application, String url, int width, int height, Callback callback) {
        this.application = application;
        this.callback = callback;
        this.width = width;
        this.height = height;
        this.url = url;
        handler = FeatureProviders.getFeatureProvider(application).getHandler();
    }

    @Override
    public void run() {
        logger.debug("Downloading {}", url);
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        HttpURLConnection connection = null;
        try {
            // A malformed URL throws MalformedURLException, which is an IOException, so it takes
            // the error path below.
            URL url = new URL(this.url);
            outputStream = new ByteArrayOutputStream();
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection = urlConnection;
            inputStream = urlConnection.getInputStream();
            StreamUtils.copy(inputStream, outputStream);
            outputStream.flush();
            final Bitmap bitmap = decodeScaled(outputStream.toByteArray());
            if (bitmap != null) {
                handler.post(() -> notifySuccess(bitmap));
            } else {
                String message = application.getString(StyleIds.downloadError);
                handler.post(() -> notifyError(message));
            }
        } catch (IOException e) {
            String message = application.getString(StyleIds.downloadIoError, e.getClass().getSimpleName());
            handler.post(() -> notifyIoError(message));
        } finally {
            StreamUtils.closeQuietly(inputStream);
            StreamUtils.closeQuietly(outputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // Large payloads are subsampled while decoding before the final scaling
    private Bitmap decodeScaled(byte [] bytes) {
        // For example, a 20000-byte body takes the subsampled path and a 5000-byte one decodes at
        // full size; both are scaled again afterwards.
        if (bytes.length > 8192) {
            logger.debug("Two pass scaling");
            return scaleBitmap(ImageUtils.decodeSampledByteArray(bytes, width, height));
        } else {
            return scaleBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
    }

    // Fits the longer side to the target size, keeping the aspect ratio
    private Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int scaledWidth = width;
        int scaledHeight = height;
        if (bitmapWidth > bitmapHeight) {
            // With a 200x200 target, an 800x400 bitmap gets height 400*200/800 = 100; a 300x300
            // one goes to the else branch and gets width 200. Smaller sources are enlarged the
            // same way.
            scaledHeight = bitmapHeight * scaledWidth / bitmapWidth;
        } else {
            scaledWidth = bitmapWidth * scaledHeight / bitmapHeight;
        }

        logger.debug("Scaling to {}x{}", scaledWidth, scaledHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
        // The source is recycled here unless it was returned as is, so only the returned bitmap
        // may be used afterwards.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private void notifySuccess(Bitmap bitmap) {
        callback.onSuccess(bitmap);
    }

    private void notifyError(String message) {
        callback.onError(message);
    }

    /**
     * Both error paths reach onError alike, so the callback can tell them apart only by the
     * message text.
     */
    private void notifyIoError(String message) {
        callback.onError(message);
    }
}
