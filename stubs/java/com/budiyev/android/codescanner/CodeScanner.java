// Stand-in for budiyev code-scanner (com.budiyev.android.codescanner), which Maven Central does not
// serve. The camera is a device, so the picture to scan comes from a file: its path is read from
// the system property "codescanner.image", else from the "image" entry of the "codescanner"
// shared preferences. startPreview decodes that picture with ZXing on a worker thread, limited to
// the formats set, and hands a found code to the decode callback. Without a picture, or when the
// picture holds no code, nothing is called, as with a camera that sees no code.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CodeScanner {

    public static final String IMAGE_PROPERTY = "codescanner.image";
    public static final String PREFERENCES = "codescanner";
    public static final String IMAGE_KEY = "image";

    private final Context context;
    private final CodeScannerView scannerView;
    private final List<BarcodeFormat> formats = new ArrayList<>();
    private DecodeCallback decodeCallback;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private boolean previewActive;
    private Thread worker;

    public CodeScanner(Context context, CodeScannerView scannerView) {
        this.context = context;
        this.scannerView = scannerView;
        formats.add(BarcodeFormat.QR_CODE);
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats.clear();
        this.formats.addAll(formats);
    }

    public List<BarcodeFormat> getFormats() {
        return new ArrayList<>(formats);
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /**
     * Starts looking at the picture. Each call reads the picture anew, so a new file can be
     * scanned after stopPreview.
     */
    public synchronized void startPreview() {
        if (previewActive) {
            return;
        }
        previewActive = true;
        final String path = imagePath();
        final List<BarcodeFormat> wanted = getFormats();
        worker = new Thread(() -> {
            Result result = path == null ? null : decode(path, wanted);
            DecodeCallback callback = decodeCallback;
            if (result != null && callback != null && isPreviewActive()) {
                callback.onDecoded(result);
            }
        }, "CodeScanner");
        worker.start();
    }

    public synchronized void stopPreview() {
        previewActive = false;
    }

    public synchronized void releaseResources() {
        previewActive = false;
        worker = null;
    }

    private String imagePath() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            path = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(IMAGE_KEY, null);
        }
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return null;
        }
        return path;
    }

    /**
     * Reads the picture and looks for one code of the wanted formats in it; null when there is
     * none or the file is no picture.
     */
    static Result decode(String path, List<BarcodeFormat> wanted) {
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
        } catch (java.io.IOException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
