/*
 * Shows a badge-earned screen whose text and images come from optional intent extras. Tapping the
 * share header hides the main content, shows the status view and opens a share bottom sheet. That
 * sheet calls back through ShareSheetListener. The share and download callbacks render the status
 * view to an image file with BadgeShareHelper. The share path then sends the file to the chosen
 * app. closeSheet restores the original visibility. Back either pops a fragment or starts the
 * capture flow before finishing.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentManager;

import app.common.BadgeShareHelper;
import app.common3.ImageLoader;
import app.res.view.ImageRes;
import app.res.view.TextRes;
import app.ui.cards.DetailContentBinding;

import app.achievement.ui.ShareBottomSheetFragment;

import image.CaptureLauncher;

import java.io.File;
import java.io.IOException;

public class AchievementTakenActivity extends AppCompatActivity implements ShareBottomSheetFragment.ShareSheetListener {

    private static final Logger LOG = LoggerFactory.getLogger(AchievementTakenActivity.class);
    private DetailContentBinding binding;

    /**
     * Wired to the thumbnail in onCreate, so tapping it behaves exactly like the system Back key.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Wired to the header view in onCreate.
     */
    private void onShareClick(View view) { showShareModule(); }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AchievementTakenActivity.class);
        return intent;
    }

    private void showShareModule() {
        // Views are swapped before the tag lookup, so they change even when a sheet with that tag
        // is already showing.
        showProgressState();
        FragmentManager fm = getSupportFragmentManager();
        ShareBottomSheetFragment available = (ShareBottomSheetFragment) fm.findFragmentByTag("TAG_SHARE_MODULE_FRAGMENT");
        if (available == null) {
            available = ShareBottomSheetFragment.newInstance("");
            available.show(fm, "TAG_SHARE_MODULE_FRAGMENT");
        }
    }

    /**
     * The view made visible here is the one BadgeShareHelper renders to a file. It has to be on
     * screen while the sheet is open.
     */
    private void showProgressState() {
        binding.content.setVisibility(View.GONE);
        binding.statusInclude.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void shareToAll()
    {
        try {
            // This path saves with type "download" and shares nothing. On an IOException the stack
            // trace is printed and the callback returns normally.
            BadgeShareHelper.saveBadgeImage(binding.statusInclude.divider, this, "download");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void shareBadge(String appName) {

        String type = "share";
        File share = null;

        try {
            // On failure the method returns before shareToTarget, so the helper is never handed a
            // null file.
            share = BadgeShareHelper.saveBadgeImage(binding.statusInclude.divider, this, type);
        } catch (IOException e) {
            LOG.error("Saving share image failed", e);
            return;
        }

        BadgeShareHelper.shareToTarget(share, type, this, appName);
    }

    /**
     * Undoes showProgressState, bringing back the main content and hiding the rendered status
     * view.
     */
    @Override
    public void closeSheet() {
        binding.content.setVisibility(View.VISIBLE);
        binding.statusInclude.divider.setVisibility(View.GONE);
    }

    @Override
    public void shareToApp(String appName) {
        shareBadge(appName);
    }

    @Override
    public void onBackPressed() {
        // More than one back stack entry pops a fragment. Otherwise launchCapture runs with both
        // this activity and the application context, and then the screen finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            CaptureLauncher.launchCapture(this, getApplicationContext());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        binding = DetailContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.thumbnail.setOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        // Any non-null value for this extra switches to the congratulation layout. The subtitle is
        // hidden, the icon is shown, and the price and date fields are blanked.
        if (intent.getStringExtra("arg_bridge") != null) {
            binding.subtitle.setVisibility(View.GONE);
            binding.icon.setVisibility(View.VISIBLE);
            binding.author.setText(TextRes.congratulation);
            binding.price.setText("");
            binding.date.setText("");
        }

        // Both logo and name must be present, or the views keep their layout defaults. The logo is
        // loaded without cache into the visible avatar and into the status view's avatar, so the
        // shared image matches the screen.
        if (intent.getStringExtra("logo_badge") != null && intent.getStringExtra("name_badge") != null) {
            ImageLoader.loadNoCache(binding.statusInclude.avatar, intent.getStringExtra("logo_badge"), ImageRes.placeholder);
            ImageLoader.loadNoCache(binding.avatar, intent.getStringExtra("logo_badge"), ImageRes.placeholder);
            binding.title.setText(intent.getStringExtra("name_badge"));
            binding.statusInclude.title.setText(intent.getStringExtra("name_badge"));
        }

        // The header opens the share sheet through showShareModule.
        binding.header.setOnClickListener(this::onShareClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
