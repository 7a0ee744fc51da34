/*
 * Decodes images from content URIs or byte arrays without loading them at full size, and reads
 * their EXIF rotation. Decoding reads bounds first, picks a power-of-two sample size, then decodes
 * again from a fresh stream. loadOrientedBitmap chains that with an exact scale to 1280 and a
 * rotation from readExifInfo, and loadJpegBytes compresses the result. Failures to open or read a
 * URI are logged and become null bitmaps or a default ImageInfo rather than exceptions.
 */
package app.common3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import app.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ImageUtils.class);

    /**
     * Returns the largest power of two that keeps both decoded sides at or above the request. For
     * a 4000x3000 source and 1280x1280, the halves are 2000x1500: size 1 passes, size 2 gives
     * 1000, below 1280, so 2 is returned and the decode is 2000x1500. Images already within the
     * request get 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            logger.debug("height > reqHeight || width > reqWidth");
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                && (halfWidth / inSampleSize) >= reqWidth
            ) {
                inSampleSize *= 2;
            }
        }
        logger.debug("Got in sample size: {}", inSampleSize);
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(Context context, Uri uri,
                                             int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        InputStream is = null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            is = context.getContentResolver().openInputStream(uri);
            // Only fills outWidth and outHeight; no pixels are allocated in this pass.
            BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            logger.warn("Failed to decode inbound image", e);
        } catch (SecurityException e) {
            logger.warn("Security exception when decode inbound image", e);
        } finally {
            StreamUtils.closeQuietly(is);
        }

        // A null stream means opening failed with an exception above. If only the bounds decode
        // fails, the sizes are -1 and the sample size stays 1.
        if (is == null) {
            // Failure decoding image
            return null;
        }

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            logger.warn("Failed to decode scaled bitmap", e);
        } catch (SecurityException e) {
            logger.warn("Security exception when decode scaled bitmap", e);
        } finally {
            StreamUtils.closeQuietly(is);
        }

        return bitmap;
    }

    public static Bitmap decodeSampledByteArray(byte[] imageBytes, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The same two-pass scheme works on the array directly, because a byte array can be read
        // twice.
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
    }

    private static Bitmap scaleBitmap(Bitmap srcBitmap, int reqWidth, int reqHeight) {
        if (srcBitmap == null) {
            return null;
        }

        // Returned untouched only when both sides are strictly below the request. Otherwise the
        // longer side is set to the requested size and the other is scaled to keep the ratio, so
        // 2000x1500 at 1280 becomes 1280x960.
        if (srcBitmap.getWidth() < reqWidth && srcBitmap.getHeight() < reqHeight) {
            return srcBitmap;
        }

        final int srcWidth = srcBitmap.getWidth();
        final int srcHeight = srcBitmap.getHeight();

        int newWidth = reqWidth;
        int newHeight = reqHeight;
        if (srcWidth > srcHeight) {
            newHeight = (srcHeight * newWidth) / srcWidth;
        } else {
            newWidth = (srcWidth * newHeight) / srcHeight;
        }

        logger.debug("Scaling to {}x{}", newWidth, newHeight);

        // filter=false picks the nearest pixels instead of bilinear smoothing when resampling.
        return Bitmap.createScaledBitmap(srcBitmap, newWidth, newHeight, false);
    }

    private static @Nullable Bitmap rotateByExif(
        @Nullable Bitmap srcBitmap,
        @Nullable ImageInfo imageInfo
    ) {
        if (srcBitmap == null) {
            return null;
        }

        if (imageInfo == null) {
            return srcBitmap;
        }

        // A null or zero rotation leaves the bitmap as is; only a real angle creates a rotated
        // copy and recycles the source.
        if (imageInfo.getRotation() != null && imageInfo.getRotation() != 0) {
            logger.debug("May rotate image by: {} degree", imageInfo.getRotation());
            Matrix matrix = new Matrix();
            matrix.postRotate(imageInfo.getRotation());
            Bitmap rotatedBitmap = Bitmap.createBitmap(
                srcBitmap,
                0, 0,
                srcBitmap.getWidth(),
                srcBitmap.getHeight(),
                matrix,
                true
            );
            srcBitmap.recycle();
            return rotatedBitmap;
        } else {
            return srcBitmap;
        }
    }

    public static ImageInfo readExifInfo(Context context, Uri uri) {
        InputStream historyIn = null;

        try {
            // Opens its own stream, so in loadOrientedBitmap the URI is read again after the two
            // decode passes.
            historyIn = context.getContentResolver().openInputStream(uri);
            return parseExifInfo(historyIn);
        } catch (IOException | SecurityException e) {
            ImageInfo imageInfo = new ImageInfo();
            logger.warn("Failed to read exif info", e);
            return imageInfo;
        } finally {
            StreamUtils.closeQuietly(historyIn);
        }
    }

    public static ImageInfo parseExifInfo(InputStream historyIn) throws IOException {
        final ExifInterface exif = new ExifInterface(historyIn);
        ImageInfo imageInfo = new ImageInfo();

        // Defaults to 0 before the lookup, so any unrecognised orientation leaves the image
        // unrotated.
        imageInfo.setRotation(0);

        int orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        );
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
            // Mirrored and transposed orientations, and a missing tag, also fall here and get 0,
            // so flips are ignored.
            default:
                imageInfo.setRotation(0);
        }
        return imageInfo;
    }

    public static @Nullable Bitmap loadBitmap(Context context, Uri uri) {
        return loadOrientedBitmap(context, uri);
    }

    public static byte[] loadJpegBytes(Context context, Uri uri) {
        final Bitmap bitmap = loadBitmap(context, uri);
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG at quality 85; the method returns null instead of bytes when the URI cannot be
        // decoded.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
        return bos.toByteArray();
    }

    private static @Nullable Bitmap loadOrientedBitmap(Context context, Uri uri) {
        // Once scaleBitmap runs, bitmaps from this path have no side longer than 1280. Rotation
        // comes last, so at 90 and 270 degrees it swaps the already scaled sides.
        int width = 1280;
        int height = 1280;
        Bitmap sampledBitmap = decodeSampledBitmap(context, uri, width, height);
        sampledBitmap = scaleBitmap(sampledBitmap, width, height);
        ImageInfo imageInfo = readExifInfo(context, uri);
        return rotateByExif(sampledBitmap, imageInfo);
    }
}
