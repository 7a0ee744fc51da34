/*
 * Shows one image full screen in a zoomable view, taking its address from the intent. onCreate
 * binds the views and reads the address. It then either shows a toast and finishes when the
 * address is empty, or loads the image, wires the close button and logs the screen through the
 * tracker.
 */
package id.go.evrazo.smartcity.jaki.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.jsibbold.zoomage.ZoomageView;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.common3.ImageLoader;
import app.common3.ToastUtils;

import app.image.options.DrawableIds;
import app.image.options.MenuIds;
import app.image.options.StyleIds;
import app.image.options.ViewIds;

public class ImageFullActivity extends Activity {
    private ZoomageView imageView;
    private Button closeButton;

    private String imageUrl;

    private LegacyTracker progressDialog;

    public static Intent newIntent(Context context, String imageUrl) {
        Intent intent = new Intent();
        intent.setClass(context, ImageFullActivity.class);
        intent.putExtra("EXTRA_IMAGE_URL", imageUrl);

        return intent;
    }

    /**
     * Reads the address here so that onCreate can check it right after binding the views.
     */
    private void initViews() {
        imageView = findViewById(ViewIds.zoomImage);
        closeButton = findViewById(ViewIds.closeButton);

        imageUrl = getIntent().getStringExtra("EXTRA_IMAGE_URL");
    }

    // Local content/file addresses are loaded as a Uri, anything else as a remote URL.
    private void loadImage(String imageUrl) {
        if (imageUrl.startsWith("content:") || imageUrl.startsWith("file:")) {
            // Both branches bound the decoded image to 1280 by 1280 and show the same placeholder
            // while loading.
            ImageLoader.loadUriSized(imageView, 1280, 1280, Uri.parse(imageUrl), DrawableIds.imagePlaceholder);
        } else {
            ImageLoader.loadSized(imageView, 1280, 1280, imageUrl, DrawableIds.imagePlaceholder);
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MenuIds.activityImageFull);

        initViews();

        // The guard must come before loadImage, because startsWith on a null address would throw.
        // Returning early also skips the listener and tracker setup for a screen that is closing.
        if (imageUrl == null || imageUrl.length() == 0) {
            ToastUtils.showMessage(this, StyleIds.imageUnavailable);
            finish();
            return;
        }

        loadImage(imageUrl);

        closeButton.setOnClickListener(this::onCloseClicked);

        // The field named progressDialog holds a LegacyTracker, used here only to log this
        // screen's code once per creation.
        progressDialog = LegacyTrackerFactory.create(this);
        progressDialog.logCode(StyleIds.imageFullScreen);
    }
}
