/*
 * Turns an image Uri into JPEG bytes, passing through decoding, size limiting, EXIF rotation,
 * optional mirroring and a watermark. compressToJpeg drives the path. It calls
 * loadProcessedBitmap, which decodes in two passes (bounds, then a sampled decode), fits the
 * result within 1800 pixels, reads EXIF from a second stream and rotates. Read failures show up as
 * a null bitmap or a default ImageInfo rather than an exception, and compressToJpeg returns null
 * when no bitmap could be made.
 */
package image;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import app.res2.DrawableRes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.common3.StreamUtils;
import app.common3.ImageUtils;
import app.model.ImageInfo;

/**
 * Image processing, misal resize, gambar watermark, dan lain lain.
 *
 */
public class ImageProcessor {

    /**
     * Log lines from this class are written under the ImageUtils logger name.
     */
    private static final Logger logger = LoggerFactory.getLogger(ImageUtils.class);

    /**
     * Copies src into a new ARGB_8888 bitmap of the same size, then draws the watermark resource
     * onto it scaled to a tenth of the image height. src itself is left untouched.
     */
    public static Bitmap watermark(Resources resources, Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, paint);

        Bitmap watermark = BitmapFactory.decodeResource(resources, DrawableRes.watermark);
        // Example: h=1800 with a 200-pixel-high watermark gives 1800*0.1/200 = 0.9.
        float scale = (float) (h * 0.1 / watermark.getHeight());

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);

        RectF wmRectF = new RectF(0f, 0f, watermark.getWidth(), watermark.getHeight());
        // mapRect turns the rectangle into the scaled watermark size, which the placement below
        // needs.
        scaleMatrix.mapRect(wmRectF);

        // The translate is applied after the scale, so the offsets are in output pixels and put
        // the watermark's bottom-right corner at (w/1.5, h/1.89). Example: w=1200, h=1800 with a
        // scaled size of 270x180 gives a top-left corner of (530, about 772.4).
        scaleMatrix.postTranslate(w / 1.5f - wmRectF.width(), h / 1.89f - wmRectF.height());
        canvas.drawBitmap(watermark, scaleMatrix, paint);

        // Only the temporary watermark bitmap is recycled; result still holds the drawn pixels.
        watermark.recycle();

        return result;
    }

    /**
     * Seberapa besar image yang mesti di "sample"
     * Semakin besar semakin jelek, tapi juga semakin memory & bandwidth irit.
     *
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Picks the largest power of two that keeps both half-dimensions, divided by it, at or
        // above the request. Example: 4000x4000 against 1800: 2000/1 >= 1800, so the size becomes
        // 2; 2000/2 = 1000 fails, so it stays 2 and the decode is 2000x2000. For 4000x3000, 1500 <
        // 1800, so it stays 1.
        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            logger.debug("height > reqHeight || width > reqWidth");
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        logger.debug("Got in sample size: {}", inSampleSize);
        return inSampleSize;
    }

    /**
     * Returns null if the Uri cannot be opened or decoded. The result may still be larger than the
     * request, because sampling only divides by powers of two.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only outWidth and outHeight into options and allocates no pixels.
        options.inJustDecodeBounds = true;

        InputStream inputStream = null;
        Bitmap result = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IOException e) {
            logger.warn("Failed to decode inbound image", e);
        } catch (SecurityException e) {
            logger.warn("Security exception when decode inbound image", e);
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }

        // inputStream is still null only when opening the first stream failed, so no full decode
        // is attempted.
        if (inputStream == null) {
            return null;
        }

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Without this reset the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;

        try {
            // The Uri is opened again because the first stream was consumed and then closed.
            inputStream = context.getContentResolver().openInputStream(uri);
            result = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IOException e) {
            logger.warn("Failed to decode scaled bitmap", e);
        } catch (SecurityException e) {
            logger.warn("Security exception when decode scaled bitmap", e);
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }


        return result;
    }

    /**
     * Mirror.
     *
     */
    public static Bitmap mirror(Bitmap src) {

        // preScale(-1, 1) flips the x axis, giving a left-right mirror. createBitmap returns a new
        // bitmap and src is not recycled.
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);

        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * A bitmap strictly smaller than the bounds in both dimensions is returned as is. Otherwise
     * the longer side is set to the bound and the aspect ratio is kept. Example: 2000x1500 with
     * bounds 1800 becomes 1800x1350. A square or portrait image fixes the height instead.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() < width && bitmap.getHeight() < height) {
            return bitmap;
        }
        int w, h;
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        if (originalWidth > originalHeight) {
            w = width;
            h = h = originalHeight * w / originalWidth;
        } else {
            h = height;
            w = originalWidth * h / originalHeight;
        }
        logger.debug("Scaling to {}x{}", w, h);
        return Bitmap.createScaledBitmap(bitmap, w, h, false);
    }

    /**
     * Bitmap rotate.
     *
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, ImageInfo imageInfo) {
        if (bitmap == null || imageInfo == null) {
            return bitmap;
        }
        // A rotation of null or 0 returns the same bitmap, which is not recycled.
        if (imageInfo.getRotation() == null || imageInfo.getRotation() == 0) {
            return bitmap;
        }
        int angle = imageInfo.getRotation();
        logger.debug("May rotate image by: {} degree", angle);
        Matrix matrix = new Matrix();
        matrix.postRotate(imageInfo.getRotation());
        // A 90 or 270 degree rotation swaps width and height. The input is recycled afterwards, so
        // callers must only use the returned bitmap.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return result;
    }

    /**
     * Reads EXIF from its own stream of the Uri. On IOException or SecurityException it returns a
     * new ImageInfo that setRotation was never called on, and rotateBitmap treats a null rotation
     * as no rotation.
     */
    public static ImageInfo readExifFromUri(Context context, Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            return readExifFromStream(inputStream);
        } catch (IOException | SecurityException e) {
            ImageInfo imageInfo = new ImageInfo();
            logger.warn("Failed to read exif info", e);
            return imageInfo;
        } finally {
            StreamUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Only the three pure rotation orientations map to degrees. Every other value, including a
     * missing tag read as 0, leaves the rotation at 0.
     */
    public static ImageInfo readExifFromStream(InputStream inputStream) throws IOException {
        ExifInterface exifInterface = new ExifInterface(inputStream);
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setRotation(0);
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        logger.debug("Read exif orientation: {}", orientation);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                imageInfo.setRotation(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                imageInfo.setRotation(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                imageInfo.setRotation(270);
                break;
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                imageInfo.setRotation(0);
                break;
        }
        return imageInfo;
    }

    /**
     * Compress.
     *
     */
    public static byte[] compressToJpeg(Context context, Uri imageUri, String cameraFacing) {
        // baca dulu bitmapnya
        Bitmap bitmap = loadBitmap(context, imageUri);
        // A null bitmap means the Uri could not be read or decoded. cameraFacing must be non-null,
        // and only the exact string FRONT mirrors the image.
        if (bitmap == null) {
            return null;
        }
        // Mirror hanya untuk front camera
        if (cameraFacing.equals("FRONT")) {
            // Mirroring runs after EXIF rotation, so it flips the image as it appears upright.
            bitmap = mirror(bitmap);
        }
        // Tambahkan watermark
        bitmap = watermark(context.getResources(), bitmap);
        // simpan sebagai JPEG
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 95 on the 0 to 100 scale; the whole JPEG is built in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Load bitmap.
     *
     */
    public static Bitmap loadBitmap(Context context, Uri imageUri) {
        return loadProcessedBitmap(context, imageUri);
    }

    private static Bitmap loadProcessedBitmap(Context context, Uri imageUri) {
        // The 1800 bound appears in both steps. Sampling first shrinks cheaply by a power of two
        // while staying at or above 1800, and scaling then brings the longer side down to 1800.
        Bitmap decodedBitmap = decodeSampledBitmap(context, imageUri, 1800, 1800);
        decodedBitmap = scaleBitmap(decodedBitmap, 1800, 1800);
        ImageInfo imageInfo = readExifFromUri(context, imageUri);
        // Rotation comes last, after the size is fixed; scaling uses square bounds, so the order
        // does not change the size limit.
        decodedBitmap = rotateBitmap(decodedBitmap, imageInfo);
        return decodedBitmap;
    }
}
