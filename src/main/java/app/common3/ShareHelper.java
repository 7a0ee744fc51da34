/*
 * Shares an image URL with text through the system chooser. The image is downloaded first on the
 * feature provider's executor, and a text-only share is used if the download reports an error.
 */
package app.common3;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;

import java.io.File;

public final class ShareHelper {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ShareHelper.class);

    public static void shareImage(Activity activity, String imageUrl, String text) {
        final Application application = activity.getApplication();
        final FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        provider.getExecutorService().submit(new FileDownloader(
            application,
            imageUrl,
            /* 800 KB */ 800 * 1024,
            new FileDownloader.Callback() {
                @Override
                public void onSuccess(File dest) {
                    logger.debug("Sharing image");
                    // The authority must match a FileProvider declared for this package, and dest
                    // must lie under its configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    final String authority = activity.getPackageName() + ".provider";
                    final Uri uri = FileProvider.getUriForFile(
                        activity,
                        authority,
                        dest
                    );
                    // The content URI is attached as the stream so the receiving app can read the
                    // downloaded file, with the text sent alongside it.
                    new ShareCompat.IntentBuilder(activity)
                        .setType("image/jpg")
                        .setText(text)
                        .setStream(uri)
                        .setChooserTitle(StyleIds.chooserTheme)
                        .startChooser();
                }

                @Override
                public void onError(String message) {
                    // Any download error still shares the text, so a failed download still leads
                    // to a chooser.
                    shareText(activity, text);
                }
            }
        ));
    }

    public static void shareText(Activity activity, String text) {
        new ShareCompat.IntentBuilder(activity)
            .setType("text/plain")
            .setText(text)
            .setChooserTitle(StyleIds.chooserTheme)
            .startChooser();
    }
}
