/*
 * Loads an image from a content URI off the main thread and shows it in an ImageView. The
 * constructor shows the placeholder at once, and start runs the decode on a new thread. The result
 * is posted back through a main-looper Handler, where a null bitmap restores the placeholder.
 * Decoding is subsampled toward the requested size and then rotated by the EXIF angle.
 */
package app.common3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.model.ImageInfo;

final class BitmapLoadTask implements Runnable {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(BitmapLoadTask.class);

    private final ImageView imageView;
    private final int reqWidth;
    private final int reqHeight;
    private final int placeholderRes;
    private final Uri uri;
    private final Handler handler;

    public BitmapLoadTask(
        ImageView imageView,
        int reqWidth,
        int reqHeight,
        Uri uri,
        int placeholderRes
    ) {
        this.imageView = imageView;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.placeholderRes = placeholderRes;
        this.uri = uri;
        // Bound to the main looper so that onLoaded touches the view on the UI thread, whichever
        // thread runs run.
        this.handler = new Handler(Looper.getMainLooper());

        // Touches the view directly, so the task must be constructed on the main thread.
        imageView.setImageResource(placeholderRes);
    }

    private void onLoaded(@Nullable Bitmap bitmap) {
        showBitmap(bitmap);
    }

    private void showBitmap(@Nullable Bitmap bitmap) {
        if (bitmap == null) {
            imageView.setImageResource(placeholderRes);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    private Bitmap rotateBitmap(Bitmap srcBitmap, int degreeRotation) {
        logger.debug("Rotating bitmap to {} degree...", degreeRotation);
        Matrix matrix = new Matrix();
        matrix.postRotate(degreeRotation);
        Bitmap rotatedBitmap = Bitmap.createBitmap(
            srcBitmap,
            0, 0,
            srcBitmap.getWidth(),
            srcBitmap.getHeight(),
            matrix,
            true
        );
        // The sampled source is recycled once the rotated copy exists, so only the returned bitmap
        // may be used afterwards.
        srcBitmap.recycle();
        return rotatedBitmap;
    }

    @Nullable
    private Bitmap decodeScaledBitmap() {
        logger.debug("Loading scaled bitmap...");
        final Context context = imageView.getContext();
        Bitmap sampleBitmap = ImageUtils.decodeSampledBitmap(context, uri, reqWidth, reqHeight);
        // A failed open or decode gives null here, and showBitmap turns that back into the
        // placeholder.
        if (sampleBitmap == null) return null;

        ImageInfo imageInfo = ImageUtils.readExifInfo(context, uri);
        int rotation = imageInfo.getRotation();
        if (rotation != 0) {
            return rotateBitmap(sampleBitmap, rotation);
        } else {
            return sampleBitmap;
        }
    }

    public void start() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        Bitmap bitmap = decodeScaledBitmap();
        // The decoded bitmap, possibly null, is captured and handed to the main thread; no view
        // work happens on this background thread.
        handler.post(() -> onLoaded(bitmap));
    }
}
