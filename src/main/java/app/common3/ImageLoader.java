/*
 * Loads images into ImageViews, showing a placeholder whenever the URL or URI is null or empty.
 * Remote URLs go through Picasso with different resize rules: loadSized fits the image inside the
 * bounds, loadCropped fills and crops them, loadWithTransform also applies CircleTransform, and
 * loadNoCache bypasses caches. The fixed-size helpers only pick dimensions and delegate. Local
 * URIs are decoded by BitmapLoadTask on its own thread instead of Picasso.
 */
package app.common3;

import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public final class ImageLoader {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ImageLoader.class);

    private static boolean isEmptyUri(Uri uri) {
        // Compares the string form, so a Uri whose string is empty counts as missing.
        return uri == null || uri.toString().length() == 0;
    }

    private static boolean isEmptyString(String string) {
        return string == null || string.length() == 0;
    }

    public static void loadAdaptive(
        @NonNull ImageView imageView,
        String url,
        int placeholderResId
    ) {
        if (isEmptyString(url)) {
            imageView.setImageResource(placeholderResId);
        } else {
            DisplayMetrics metrics = imageView.getResources().getDisplayMetrics();
            // Uses the smaller screen side so that rotation does not change the choice. A
            // 1080x2340 screen gives 1080, which exceeds 800 and selects 1024x512, while a
            // 720x1280 screen selects 800x400.
            int smallest = Math.min(metrics.widthPixels, metrics.heightPixels);
            int width, height;
            if (smallest > 800) {
                width = 1024;
                height = 512;
            } else {
                width = 800;
                height = 400;
            }

            loadSized(
                imageView,
                width, height,
                url,
                placeholderResId
            );
        }
    }

    public static void loadSized(
        @NonNull ImageView imageView,
        int width,
        int height,
        String url,
        int placeholderResId
    ) {
        if (isEmptyString(url)) {
            imageView.setImageResource(placeholderResId);
        } else {
            // centerInside keeps the whole image within width by height at its aspect ratio, and
            // onlyScaleDown leaves images already smaller than that at their own size.
            Picasso.get().load(url)
                .resize(width, height)
                .centerInside()
                .onlyScaleDown()
                .placeholder(placeholderResId)
                .into(imageView);
        }
    }

    public static void loadNoCache(
        ImageView imageView,
        String url,
        int placeholderResId
    ) {
        if (isEmptyString(url)) {
            imageView.setImageResource(placeholderResId);
        } else {
            // No resize is requested, and both the network cache and the memory cache are skipped,
            // so each call goes back to the network for the full-size image.
            Picasso.get().load(url)
                .placeholder(placeholderResId)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(imageView);
        }
    }

    public static void loadCropped(
        @NonNull ImageView imageView,
        int width,
        int height,
        String url,
        int placeholderResId
    ) {
        if (isEmptyString(url)) {
            imageView.setImageResource(placeholderResId);
        } else {
            // centerCrop fills the whole box and cuts off the overflowing edges, unlike loadSized;
            // onlyScaleDown still keeps small sources from being enlarged.
            Picasso.get().load(url)
                .resize(width, height)
                .onlyScaleDown()
                .centerCrop()
                .placeholder(placeholderResId)
                .into(imageView);
        }
    }

    public static void loadThumbnail(
        @NonNull ImageView imageView,
        String url,
        int placeholderResId
    ) {
        loadCropped(
            imageView,
            /* width= */ 256,
            /* height= */ 256,
            url,
            placeholderResId
        );
    }

    public static void loadWithTransform(
        ImageView imageView,
        int width,
        int height,
        String url,
        int placeholderResId
    ) {
        // Null or empty URLs take the placeholder path here, as in the other loaders.
        if (isEmptyString(url)) {
            imageView.setImageResource(placeholderResId);
        } else {
            // Unlike loadCropped, this request also runs CircleTransform, at the 256 or 144 sizes
            // supplied by the two wrappers below.
            Picasso.get().load(url)
                .placeholder(placeholderResId)
                .resize(width, height)
                .transform(new CircleTransform())
                .centerCrop()
                .onlyScaleDown()
                .into(imageView);
        }
    }

    public static void loadTransformedThumbnail(
        @NonNull ImageView imageView,
        String url,
        int placeholderResId
    ) {
        loadWithTransform(
            imageView,
            /* width= */ 256,
            /* height= */ 256,
            url,
            placeholderResId
        );
    }

    public static void loadTransformedSmall(
        @NonNull ImageView imageView,
        String url,
        int placeholderResId
    ) {
        loadWithTransform(
            imageView,
            /* width= */ 144,
            /* height= */ 144,
            url,
            placeholderResId
        );
    }

    public static void loadSized256(
        @NonNull ImageView imageView,
        String url,
        int placeholderResId
    ) {
        loadSized(
            imageView,
            /* width= */ 256,
            /* height= */ 256,
            url,
            placeholderResId
        );
    }

    public static void loadWide(
        @NonNull ImageView imageView,
        String url,
        int placeholderResId
    ) {
        // A 720 by 540 box has a 4:3 shape, so sources that are wider or taller than that lose
        // their edges to the crop.
        loadCropped(
            imageView,
            /* width= */ 720,
            /* height= */ 540,
            url,
            placeholderResId
        );
    }

    public static void loadSized144(
        @NonNull ImageView imageView,
        String url,
        int placeholderResId
    ) {
        loadSized(
            imageView,
            /* width= */ 144,
            /* height= */ 144,
            url,
            placeholderResId
        );
    }

    public static void loadUriSized(
        @NonNull ImageView imageView,
        int width,
        int height,
        Uri uri,
        int placeholderResId
    ) {
        // Local URIs skip Picasso: BitmapLoadTask shows the placeholder immediately and decodes on
        // a new thread, so this must be called on the main thread.
        if (isEmptyUri(uri)) {
            imageView.setImageResource(placeholderResId);
        } else {
            new BitmapLoadTask(
                imageView,
                width, height,
                uri,
                placeholderResId
            ).start();
        }
    }

    public static void loadUri(
        @NonNull ImageView imageView,
        Uri uri,
        int placeholderResId
    ) {
        // 800 by 800 is only the subsampling target, not a cap. A 4000x3000 image decodes at
        // sample size 2, giving 2000x1500, because the next halving would drop the height to 750.
        loadUriSized(
            imageView,
            800, 800,
            uri,
            placeholderResId
        );
    }
}
