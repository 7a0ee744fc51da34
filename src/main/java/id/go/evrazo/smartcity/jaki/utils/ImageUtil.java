/*
 * Static helpers that start Picasso loads into an ImageView, each using one resource as both
 * placeholder and error image. Every entry first checks for a null or empty address and then sets
 * the placeholder directly with no request; otherwise it picks a target size and a scaling: fit
 * inside without enlarging, center crop, or center crop followed by a circle transform.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.common3.CircleTransform;

/**
 * Loads images into views with Picasso, showing the placeholder while loading, on error and
 * when there is no address. The size names give the target size in pixels.
 */
public final class ImageUtil {

    private static final int SMALL = 96;
    private static final int MEDIUM = 256;
    private static final int LARGE_WIDTH = 1024;
    private static final int LARGE_HEIGHT = 576;

    /**
     * Private constructor, so no instance can be made from outside.
     */
    private ImageUtil() {
    }

    /**
     * Only null and the empty string count as empty; an address of spaces still goes to Picasso.
     */
    private static boolean isEmpty(String url) {
        return url == null || url.length() == 0;
    }

    private static RequestCreator request(String url, int placeholderResId) {
        // The placeholder doubles as the error image, so a failed load looks the same as a pending
        // one.
        return Picasso.get().load(url).placeholder(placeholderResId).error(placeholderResId);
    }

    public static void loadImage(ImageView imageView, String url, int placeholderResId) {
        if (isEmpty(url)) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        // No resize, so Picasso decodes the image at its own size.
        request(url, placeholderResId).into(imageView);
    }

    public static void loadImage(ImageView imageView, int width, int height, String url, int placeholderResId) {
        if (isEmpty(url)) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        // centerInside with onlyScaleDown fits the image in the box keeping its aspect ratio and
        // never enlarges it: 2048×1024 into 1024×576 scales by 0.5 to 1024×512, while 400×300
        // stays as is.
        request(url, placeholderResId).resize(width, height).centerInside().onlyScaleDown().into(imageView);
    }

    public static void loadImageSmall(ImageView imageView, String url, int placeholderResId) {
        loadImage(imageView, SMALL, SMALL, url, placeholderResId);
    }

    public static void loadImageRectangleLarge(ImageView imageView, String url, int placeholderResId) {
        loadImage(imageView, LARGE_WIDTH, LARGE_HEIGHT, url, placeholderResId);
    }

    public static void loadBanner(ImageView imageView, String url, int placeholderResId) {
        loadImageRectangleLarge(imageView, url, placeholderResId);
    }

    public static void loadImageCenterCropMedium(ImageView imageView, String url, int placeholderResId) {
        if (isEmpty(url)) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        // centerCrop fills the whole 256×256 square, cutting off the excess of the longer side.
        request(url, placeholderResId).resize(MEDIUM, MEDIUM).centerCrop().into(imageView);
    }

    public static void loadImageCircleSmall(ImageView imageView, String url, int placeholderResId) {
        loadCircle(imageView, SMALL, url, placeholderResId);
    }

    public static void loadImageCircleMedium(ImageView imageView, String url, int placeholderResId) {
        loadCircle(imageView, MEDIUM, url, placeholderResId);
    }

    private static void loadCircle(ImageView imageView, int size, String url, int placeholderResId) {
        if (isEmpty(url)) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        // The square crop is made before the transform runs.
        request(url, placeholderResId).resize(size, size).centerCrop().transform(new CircleTransform()).into(imageView);
    }

    public static void loadLocalImageMedium(ImageView imageView, Uri uri, int placeholderResId) {
        // A local Uri counts as missing when null or when its text form is empty.
        if (uri == null || uri.toString().length() == 0) {
            imageView.setImageResource(placeholderResId);
            return;
        }
        Picasso.get().load(uri).placeholder(placeholderResId).error(placeholderResId)
                .resize(MEDIUM, MEDIUM).centerInside().onlyScaleDown().into(imageView);
    }
}
