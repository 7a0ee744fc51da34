/*
 * Entry point for a video report that either shows a fragment or finishes right away, through the
 * same callback that fragment uses. The intro-video flag in PreviewPrefs picks the path in
 * onCreate.
 */
package id.go.evrazo.smartcity.jaki.laporan.newreport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.binding4.FrameHostBinding;

import app.feature.DeepLinkUri;
import app.feature.FeatureProviders;

import app.report2.LogoutFragment;

import app.reportpreview.PreviewPrefs;

public class LaporanBaruVideoActivity extends AppCompatActivity implements LogoutFragment.LogoutListener {

    private static final Logger LOG = LoggerFactory.getLogger(LaporanBaruActivity.class);

    private FrameHostBinding binding;
    private PreviewPrefs authChecker;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LaporanBaruVideoActivity.class);
        return intent;
    }

    /**
     * Reuses a fragment already attached under the tag, so recreation adds no second copy.
     */
    private void showVideoFragment() {
        FragmentManager fm = getSupportFragmentManager();
        LogoutFragment videoFragment = (LogoutFragment) fm.findFragmentByTag("new_report_video");
        if (videoFragment == null) {
            videoFragment = LogoutFragment.newInstance();
            fm.beginTransaction().replace(binding.frameContainer.getId(), videoFragment, "new_report_video")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameHostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        authChecker = new PreviewPrefs(this);
        // When the flag is not set, no fragment is shown and the activity goes straight to
        // onLogoutConfirmed.
        if (authChecker.getIntroVideoShown()){
            showVideoFragment();
        } else {
            onLogoutConfirmed();
        }
    }

    /**
     * Asks the feature toggle about the URI built from the "report" and "mail-video" paths, then
     * finishes in every case.
     */
    @Override
    public void onLogoutConfirmed() {
        FeatureProviders.getFeatureProvider(getApplication()).getFeatureToggleFor(this)
                .isEnabled(DeepLinkUri.featureUriWithPaths("report", "mail-video").toString());
        finish();
    }
}
