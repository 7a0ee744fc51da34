/*
 * Opens links outside the app. It either launches a system chooser for a view intent directly, or
 * shows an option dialog that receives the URL.
 */
package id.go.evrazo.smartcity.jaki.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.view.LinkOpenOptionDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Link handler from text view to Android system components.
 */
public final class LinkHandler {

    private static final Logger logger = LoggerFactory.getLogger(LinkHandler.class);

    private LinkHandler() {}

    public static void startChooser(Context context, String link) {
        logger.debug("creating chooser for: {}", link);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link string is parsed as a URI as given; no scheme is added.
        intent.setData(Uri.parse(link));

        String title = context.getString(R.string.label_open_link_with);

        // A chooser makes the system ask which app to use each time, under the given title.
        Intent expected = Intent.createChooser(intent, title);
        // No new-task flag is set, so the context is expected to be an Activity.
        context.startActivity(expected);
    }

    public static void showLinkOption(FragmentManager fragmentManager, String url) {
        // The dialog is shown with the tag "link_option" in the given FragmentManager.
        LinkOpenOptionDialog.newInstance(url).show(fragmentManager, "link_option");
    }
}
