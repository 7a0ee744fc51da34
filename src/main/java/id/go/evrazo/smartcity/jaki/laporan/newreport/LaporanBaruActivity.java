/*
 * Starts a new report in a single container. When the intro flag in PreviewPrefs is set, the
 * new-report fragment is shown first, and its submit callback swaps in the image-capture fragment
 * on the back stack. Otherwise the capture fragment is shown at once. After capture,
 * AturLokasiLaporanActivity takes over the location step with the report param.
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

import app.ui.binding4.FrameContainerBinding2;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;

import app.report2.CaptureImageFragment;
import app.report2.NewReportFragment2;

import app.reportpreview.PreviewPrefs;

public class LaporanBaruActivity extends AppCompatActivity implements
        NewReportFragment2.NewReportCallback, CaptureImageFragment.CaptureListener {

    private static final Logger LOG = LoggerFactory.getLogger(LaporanBaruActivity.class);

    private FrameContainerBinding2 binding;
    private PreviewPrefs authChecker;
    /**
     * A fresh, empty NewReportParam is created on each onCreate and passed to the first fragment.
     */
    private NewReportParam reportParam;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LaporanBaruActivity.class);
        return intent;
    }

    /**
     * The tag lookup keeps a restored fragment after recreation; the tag must match exactly,
     * spelling included.
     */
    private void showNewReportFragment() {
        FragmentManager fm = getSupportFragmentManager();
        NewReportFragment2 mainFragment = (NewReportFragment2) fm.findFragmentByTag("new_reporty");
        if (mainFragment == null) {
            mainFragment = NewReportFragment2.newInstance(reportParam);
            fm.beginTransaction().replace(binding.frameContainer.getId(), mainFragment, "new_reporty")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameContainerBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        authChecker = new PreviewPrefs(this);

        reportParam = new NewReportParam();
        if (authChecker.getIntroShown()) {
            showNewReportFragment();
        } else {
            onSubmit(reportParam);
        }
    }

    @Override
    public void onCaptureNext(NewReportParam param) {
        startActivity(AturLokasiLaporanActivity.createIntent(this, param));
    }

    /**
     * Also called straight from onCreate when the intro flag is not set. The back stack entry lets
     * onCaptureSkipped return to the previous fragment. If a capture fragment is already attached,
     * nothing changes.
     */
    @Override
    public void onSubmit(NewReportParam param) {
        FragmentManager manager = getSupportFragmentManager();
        CaptureImageFragment imageFragment = (CaptureImageFragment) manager.findFragmentByTag("new_report_picture");
        if (imageFragment == null) {
            imageFragment = CaptureImageFragment.newInstance(param);
            manager.beginTransaction().replace(binding.frameContainer.getId(), imageFragment, "new_report_picture")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Pops the capture fragment that onSubmit added.
     */
    @Override
    public void onCaptureSkipped() {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();
    }

    /**
     * The activity finishes after the default handling, so back leaves it even when super only
     * popped a fragment.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
