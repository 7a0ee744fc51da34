/*
 * Chooses how to show and open a report media item by its type string: "image", "video" or
 * anything else. showThumbnail sets or hides an icon on an ImageView. openMedia routes the media
 * URL to a full-screen image screen, an external video app, or CustomTabs.openInChrome.
 */
package report.media;

import id.go.evrazo.smartcity.jaki.R;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import id.go.evrazo.smartcity.jaki.common.ImageFullActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.model.ReportMedia;

import app.common3.CustomTabs;
import app.common3.ToastUtils;

import app.image.options.DrawableIds;
import app.image.options.StyleIds;

public final class ReportMediaUtils {

    // Menampilkan thumbnail berdasarkan tipe media.
    public static void showThumbnail(ImageView imageView, ReportMedia data) {
        // The null check comes first because a switch on a null String throws
        // NullPointerException.
        if (data.getType() == null) {
            imageView.setVisibility(View.GONE);
        } else {
            switch (data.getType()) {
                // Images get no icon and videos get the video icon. Every other type string gets
                // the document icon.
                case "image":
                    imageView.setVisibility(View.GONE);
                    break;
                case "video":
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.icon_video);
                    break;
                default:
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.icon_document);
                    break;
            }
        }
    }

    // Membuka URL untuk tipe media lainnya.
    private static void openUrl(Context context, String url) {
        CustomTabs.openInChrome(context, url);
    }

    // Membuka media (gambar/video/lainnya) berdasarkan tipe.
    public static void openMedia(Context context, ReportMedia data) {
        // Without a URL or a type there is nothing to open, so the call does nothing; this also
        // keeps null out of the String switch below.
        if (data.getMediaUrl() == null || data.getType() == null) {
            return;
        }

        switch (data.getType()) {
            case "image":
                Intent intent = ImageFullActivity.newIntent(context, data.getMediaUrl());
                context.startActivity(intent);
                break;
            case "video":
                openVideo(context, data.getMediaUrl());
                break;
            default:
                openUrl(context, data.getMediaUrl());
                break;
        }
    }

    // Membuka video di aplikasi eksternal.
    private static void openVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        // ACTION_VIEW asks Android for any app that can handle the URL. If none exists, a long
        // toast is shown and the exception does not reach the caller.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessageFor(context, R.string.video_app_not_found, Toast.LENGTH_LONG);
        }
    }
}
