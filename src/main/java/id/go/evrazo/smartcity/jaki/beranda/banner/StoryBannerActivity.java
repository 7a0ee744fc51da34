/*
 * Shows one Banner in a detail fragment. onCreate reads the banner extra before showBannerFragment
 * builds the fragment from it, so that read has to come first or the fragment would receive null.
 * Tapping the layout's image view finishes the activity.
 */
package id.go.evrazo.smartcity.jaki.beranda.banner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.beranda.BannerDetailFragment;
import app.beranda.resource.IdRes;
import id.go.evrazo.smartcity.jaki.beranda.banner.model.Banner;
import ui.binding3.CoordinatorBadgeSecondBinding;

public class StoryBannerActivity extends AppCompatActivity {

    private static final Logger logger = LoggerFactory.getLogger(StoryBannerActivity.class);

    private Banner banner;

    private CoordinatorBadgeSecondBinding binding;

    /**
     * Skips creating a fragment when one tagged "story_banner" already exists, as after
     * re-creation, so the earlier fragment is kept instead of a new one built from the banner.
     */
    private void showBannerFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        BannerDetailFragment storyFragment = (BannerDetailFragment)fragmentManager.findFragmentByTag("story_banner");
        if(storyFragment != null) return;

        storyFragment = BannerDetailFragment.newInstance(banner);

        fragmentManager.beginTransaction()
                .replace(IdRes.fragmentContainer, storyFragment, "story_banner")
                .commit();
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Banner is Serializable, so putExtra stores it as a serializable extra under "banner", the
     * key onCreate reads back.
     */
    public static Intent createIntent(Context context, Banner banner) {
        Intent intent = new Intent();
        intent.setClass(context, StoryBannerActivity.class);
        intent.putExtra("banner", banner);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoordinatorBadgeSecondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.imageView.setOnClickListener(v -> onBackClicked(v));
        // The cast assumes the extra was written by createIntent; if it is missing, banner is null
        // and that null is passed to the fragment.
        banner = (Banner)getIntent().getSerializableExtra("banner");
        showBannerFragment();
    }
}
