/*
 * Shows a gallery of images passed as a serialized ImageItem array. onCreate reads the array and
 * closes with a toast when it is missing. Otherwise it attaches an ImageGalleryFragment once under
 * a fixed tag and logs the screen through the tracker.
 */
package id.go.evrazo.smartcity.jaki.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import id.go.evrazo.smartcity.jaki.common.model.ImageItem;

import analytics.LegacyTracker;
import analytics.LegacyTrackerFactory;

import app.common3.ToastUtils;

import app.image.options.MenuIds;
import app.image.options.StyleIds;
import app.image.options.ViewIds;

import app.pkb.dialog.ImageGalleryFragment;

public class MultiImageActivity extends AppCompatActivity {
    private ImageItem[] images;

    private LegacyTracker progressDialog;

    /**
     * Casts the Serializable extra back to the array type that newIntent stores. A missing extra
     * gives null, which onCreate checks for.
     */
    private void readImages() {
        images = (ImageItem[]) getIntent().getSerializableExtra("images");
    }

    /**
     * Reuses a restored gallery fragment after recreation instead of adding a second one.
     */
    private void showImagesFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("images_view");

        if (fragment == null) {
            fragment = ImageGalleryFragment.newInstance(images);
            fragmentManager.beginTransaction()
                    .replace(ViewIds.fragmentContainer, fragment, "images_view")
                    .commit();
        }
    }

    public static Intent newIntent(Context context, ImageItem[] images) {
        Intent intent = new Intent();
        intent.setClass(context, MultiImageActivity.class);
        intent.putExtra("images", images);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MenuIds.activityMultiImage);

        readImages();

        // Only null is rejected; an empty array still opens the gallery.
        if (images == null) {
            ToastUtils.showMessage(this, StyleIds.imageUnavailable);
            finish();
            return;
        }

        showImagesFragment();

        progressDialog = LegacyTrackerFactory.create(this);
        progressDialog.logCode(StyleIds.multiImageScreen);
    }
}
