/*
 * Renders text as a QR code bitmap on a background thread and hands the result to a callback
 * through a Handler, so the callback runs on the Handler's thread. start8 spawns the worker, and
 * run encodes the bitmap and posts it. The volatile running flag keeps start8 from starting a
 * second worker while one is still encoding.
 */
package app.session2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Collections;

public class QrCodeGenerator implements Runnable {

    private static final Logger LOG = LoggerFactory.getLogger(QrCodeGenerator.class);

    public interface BitmapCallback {
        void onBitmapReady(final Bitmap bitmap);
    }

    private final String content;
    private final int width;
    private final int height;
    private final int color;
    private final BitmapCallback callback;
    private final Handler handler;
    /**
     * Set by start8 before the thread starts and again by run itself. It is cleared once the
     * bitmap has been posted.
     */
    private volatile boolean running;


    public QrCodeGenerator(final String content, final int width, final int height, final int color, final Handler handler, final BitmapCallback callback) {
        this.content = content;
        this.width = width;
        this.height = height;
        this.color = color;
        this.handler = handler;
        this.callback = callback;
    }

    private Bitmap generateQrBitmap() {
        // RGB_565 stores no alpha, so the callback receives an opaque image.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        final com.google.zxing.qrcode.QRCodeWriter qrcode = new com.google.zxing.qrcode.QRCodeWriter();
        try {
            // Encodes into a matrix of the requested size. Dark modules get the configured color
            // and light ones get opaque white 0xffffffff.
            final com.google.zxing.common.BitMatrix matrix = qrcode.encode(content, BarcodeFormat.QR_CODE, width, height, Collections.emptyMap());

            // The outer loop walks rows up to height and the inner loop walks columns. Both
            // setPixel and get take the column first.
            for (int x = 0; x < height; x++) {
                for (int y = 0; y < width; y++) {
                    bitmap.setPixel(y, x, matrix.get(y, x) ? color : 0xffffffff);
                }
            }


        } catch (WriterException e) {
            // On encoding failure this returns null, and run still posts it, so onBitmapReady must
            // accept null.
            LOG.warn("failed to generate qrcode", e);
            return null;
        }


        return bitmap;
    }

    private void deliverBitmap(final Bitmap bitmap) {
        callback.onBitmapReady(bitmap);
    }

    public void start8() {
        // A second call while a worker is running returns without starting another one.
        if(running) {
            return;
        }

        running = true;
        new Thread(this).start();
    }

    @Override
    public void run() {
        running = true;
        final Bitmap bitmap = generateQrBitmap();
        // Posting to the Handler moves delivery onto its looper thread. running is cleared right
        // after posting, which can happen before the callback has run.
        handler.post(() -> QrCodeGenerator.this.deliverBitmap(bitmap));

        running = false;
    }
}
