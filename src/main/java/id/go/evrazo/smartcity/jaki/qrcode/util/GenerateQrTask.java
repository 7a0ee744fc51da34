/*
 * Renders a string as a QR code bitmap off the main thread and hands the result to a listener on
 * the main thread. The constructor fixes the text, size and foreground colour. doInBackground
 * encodes the text with ZXing's QRCodeWriter into a BitMatrix of the requested size and copies it
 * into the bitmap pixel by pixel. onPostExecute then passes that bitmap, or null when encoding
 * failed, to the Listener.
 */
package id.go.evrazo.smartcity.jaki.qrcode.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenerateQrTask extends AsyncTask<String, Void, Bitmap> {

    private static final Logger logger = LoggerFactory.getLogger(GenerateQrTask.class);

    public interface Listener {

        void onGenerateDone(Bitmap bitmap);
    }

    private String source;
    private int width;
    private int height;
    private int color;

    private Listener listener;

    public GenerateQrTask(String source, int width, int height, int color, Listener listener) {
        this.source = source;
        this.width = width;
        this.height = height;
        this.color = color;
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        // RGB_565 has no alpha channel, so no pixel is left transparent; the loop below paints
        // every pixel, including the white background.
        Bitmap qrcodeBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        QRCodeWriter codeWriter = new QRCodeWriter();
        try {
            BitMatrix matrix = codeWriter.encode(source, BarcodeFormat.QR_CODE, width, height, Collections.<EncodeHintType, Object>emptyMap());
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // j is the x column and i the y row; set modules take the caller's colour and
                    // all other pixels are white.
                    qrcodeBmp.setPixel(j, i, matrix.get(j, i) ? color : Color.WHITE);
                }
            }
        } catch (WriterException ex) {
            logger.debug("failed to generate qrcode", ex);
            // The listener receives null on a WriterException, which is how callers can tell a
            // failure from a rendered code.
            qrcodeBmp = null;
        }
        return qrcodeBmp;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        listener.onGenerateDone(bitmap);
    }
}
