/*
 * Loads an image from a content Uri as an upright, size-limited Bitmap, and optionally as JPEG
 * bytes. loadBitmap decodes with a power-of-two sample size, scales the result so its longer side
 * fits 1800 pixels, then rotates it by the angle taken from the EXIF orientation tag.
 * loadJpegBytes mirrors that result for a front-facing source and compresses it. The Uri is opened
 * three times: twice for decoding and once for EXIF. Failures are logged and come back as null
 * bitmaps or a default ImageInfo rather than as exceptions.
 */
package app.image2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.common3.StreamUtils;
import app.model.ImageInfo;

public class ImageUtils {

    private static final Logger logger = LoggerFactory.getLogger(app.common3.ImageUtils.class);

    /**
     * Doubles the sample size while halving both sides still leaves them at or above the request.
     * Example: 4000x4000 with 1800x1800 gives halves of 2000, so 2 is accepted and 4 is rejected
     * because 2000/2 = 1000 < 1800, and the image decodes at 2000x2000. A 4000x3000 image stays at
     * 1 because its half height of 1500 is already below 1800.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;

        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            logger.debug("height > reqHeight || width > reqWidth");

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        logger.debug("Got in sample size: {}", inSampleSize);

        return inSampleSize;
    }

    /**
     * Two-pass decode: the first pass reads only the bounds, and the second decodes the pixels at
     * the computed sample size from a freshly opened stream, because the first pass consumed the
     * original one.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri sourceUri, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        InputStream is = null;

        try {
            is = context.getContentResolver().openInputStream(sourceUri);
            BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            logger.warn("Failed to decode inbound image", e);
        } catch (SecurityException se) {
            logger.warn("Security exception when decode inbound image", se);
        } finally {
            StreamUtils.closeQuietly(is);
        }

        // A null stream means opening failed or the resolver returned none, so no second decode is
        // attempted.
        if (is == null) {
            return null;
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        is = null;
        Bitmap result = null;

        try {
            is = context.getContentResolver().openInputStream(sourceUri);
            result = BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            logger.warn("Failed to decode scaled bitmap", e);
        } catch (SecurityException se) {
            logger.warn("Security exception when decode scaled bitmap", se);
        } finally {
            StreamUtils.closeQuietly(is);
        }

        return result;
    }

    public static Bitmap flipHorizontally(Bitmap source) {
        Matrix m = new Matrix();
        // A negative x scale mirrors the image across its vertical axis; the source bitmap is not
        // recycled.
        m.preScale(-1, 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
    }

    private static Bitmap scaleBitmap(Bitmap input, int widthLimit, int heightLimit) {

        if (input == null) {
            return null;
        }

        // Only an image strictly smaller than both limits is returned unchanged; one with a side
        // equal to a limit still goes through createScaledBitmap.
        if (input.getWidth() < widthLimit && input.getHeight() < heightLimit) {
            return input; // No scale
        }

        final int outputWidth;
        final int outputHeight;

        final int inputWidth = input.getWidth();
        final int inputHeight = input.getHeight();

        // The longer side is set to its limit and the other side is scaled in proportion using
        // integer division, with square inputs taking the height branch. Example: 3000x2000 with
        // limits of 1800 becomes 1800x1200.
        if (inputWidth > inputHeight) {
            outputWidth = widthLimit;
            outputHeight = (inputHeight * widthLimit) / inputWidth;
        } else {
            outputHeight = heightLimit;
            outputWidth = (inputWidth * heightLimit) / inputHeight;
        }

        logger.debug("Scaling to {}x{}", outputWidth, outputHeight);

        return Bitmap.createScaledBitmap(input, outputWidth, outputHeight, false);
    }

    /**
     * Returns input unchanged when there is nothing to rotate, including a null rotation;
     * otherwise input is recycled, so callers must not use it after this call.
     */
    private static Bitmap rotateBitmap(Bitmap input, ImageInfo imageInfo) {

        if (input == null || imageInfo == null || imageInfo.getRotation() == null
                || imageInfo.getRotation() == 0) {
            return input;
        }

        logger.debug("May rotate image by: {} degree", imageInfo.getRotation());

        Matrix mtx = new Matrix();
        mtx.postRotate(imageInfo.getRotation());

        // Rotating Bitmap
        Bitmap result = Bitmap.createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), mtx, true);

        input.recycle();
        return result;
    }

    public static ImageInfo readExifInfo(Context context, Uri imageUri) {

        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(imageUri);
            return readExifFromStream(is);
        } catch (IOException | SecurityException e) {
            // Read and permission failures still produce an ImageInfo, so loadOrientedBitmap
            // receives a value instead of an exception.
            final ImageInfo imageInfo = new ImageInfo();
            logger.warn("Failed to read exif info", e);
            return imageInfo;
        } finally {
            StreamUtils.closeQuietly(is);
        }
    }

    public static ImageInfo readExifFromStream(InputStream is) throws IOException {

        final ExifInterface exif = new ExifInterface(is);
        final ImageInfo imageInfo = new ImageInfo();

        imageInfo.setRotation(0);

        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        logger.debug("Read exif orientation: {}", orientation);

        // Only the three pure rotations map to an angle; undefined, normal and the mirrored or
        // transposed orientations all leave 0, so mirroring recorded in EXIF is not undone.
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
                imageInfo.setRotation(0);
                break;
            default:
                imageInfo.setRotation(0);
        }

        return imageInfo;
    }

    public static byte[] loadJpegBytes(Context context, Uri imageUri, String facing) {

        Bitmap bitmap = loadBitmap(context, imageUri);

        // facing must be non-null, and the mirror is applied after EXIF rotation, to the already
        // upright image.
        if (facing.equals("FRONT") && bitmap != null) {
            bitmap = flipHorizontally(bitmap);
        }

        if (bitmap == null) return null;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses at quality 95 into memory, and the returned array is the whole encoded JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, baos);
        byte[] imageBytes = baos.toByteArray();

        return imageBytes;
    }

    public static Bitmap loadBitmap(Context context, Uri imageUri) {
        return loadOrientedBitmap(context, imageUri);
    }

    private static Bitmap loadOrientedBitmap(Context context, Uri imageUri) {

        // Scaling happens before rotation; because both limits are 1800, the bound on the longer
        // side still holds after a 90 or 270 degree turn.
        final Bitmap sampledBitmap = decodeSampledBitmap(context, imageUri, 1800, 1800);
        final Bitmap scaledBitmap = scaleBitmap(sampledBitmap, 1800, 1800);
        return rotateBitmap(scaledBitmap, readExifInfo(context, imageUri));
    }

}
