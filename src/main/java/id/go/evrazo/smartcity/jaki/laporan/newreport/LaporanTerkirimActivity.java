/*
 * Shows the screen that follows a submitted report. It hosts a fragment built from the report id
 * carried by the launching intent and reacts to that fragment's two callbacks: one opens the
 * citizen-report list, the other opens one report's detail. Pressing back leads to the home
 * screen. createIntent writes the "reportId" extra, and onCreate must read it before the fragment
 * is built, because the fragment receives the id only at creation.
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

import app.feature.FeatureProvider;
import app.report2.ReportIdFragment;
import binding.ActivityLaporanTerkirimBinding;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.LaporanWargaActivity;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;

public class LaporanTerkirimActivity extends AppCompatActivity implements ReportIdFragment.ReportIdListener {
    private static final Logger logger = LoggerFactory.getLogger(LaporanTerkirimActivity.class);

    ActivityLaporanTerkirimBinding binding;

    /**
     * Builds the launch intent; the "reportId" key here must match the key onCreate reads.
     */
    public static Intent createIntent(Context context, String reportId) {
        Intent intent = new Intent();
        intent.putExtra("reportId", reportId);
        intent.setClass(context, LaporanTerkirimActivity.class);
        return intent;
    }


    private String reportId;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The application object must implement FeatureProvider, or this cast throws
        // ClassCastException. The home intent is started after the default back handling has run.
        Intent intent = ((FeatureProvider) getApplication()).getNavigator().getHomeIntent(this);

        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLaporanTerkirimBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This is null when the activity was started without the extra, and the null is passed to
        // the fragment unchanged.
        reportId = getIntent().getStringExtra("reportId");

        showLaporanFragment();
    }

    private void showLaporanFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // When the activity is recreated, the fragment manager restores the tagged fragment.
        // Looking it up first stops a second copy from being added on top.
        ReportIdFragment fragment = (ReportIdFragment) fragmentManager.findFragmentByTag("laporan_terkirim");
        if (fragment == null) {
            fragment = ReportIdFragment.newInstance(this.reportId);

            fragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.getId(), fragment, "laporan_terkirim")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    @Override
    public void onFirstAction() {
        Intent intent = LaporanWargaActivity.newIntent(this);
        // CLEAR_TOP removes any activities that sit above an existing instance of the report list
        // in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onReportSelected(String reportId) {
        Intent intent = DetailLaporanActivity.createIntent(this, reportId);
        // With both flags, an existing detail screen at the top is reused and given this intent
        // instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
