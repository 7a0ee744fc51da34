/*
 * Hosts the review step of a new report. It receives the NewReportParam built by the earlier
 * steps, shows it in the report fragment, and opens the report-sent screen when the fragment
 * reports a created report id. The fragment is added once under a tag and is found again after
 * recreation instead of being added anew.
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

import app.report2.NewReportFragment;
import binding.ActivityTinjauLaporanBinding;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;

public class TinjauLaporanActivity extends AppCompatActivity implements NewReportFragment.ReportHostListener {
    private static final Logger logger = LoggerFactory.getLogger(TinjauLaporanActivity.class);
    ActivityTinjauLaporanBinding binding;

    private NewReportParam newReportParam;
    private boolean modifyTinjauLaporan;


    public static Intent createIntent(Context context, NewReportParam newReportParam) {
        Intent intent = new Intent();
        intent.putExtra("newReportParam", newReportParam);
        intent.setClass(context, TinjauLaporanActivity.class);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTinjauLaporanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // This is null if the extra is missing. The cast requires the stored object to be a
        // NewReportParam.
        newReportParam = (NewReportParam) getIntent().getSerializableExtra("newReportParam");
        modifyTinjauLaporan = getIntent().getBooleanExtra("modifyTinjauLaporan", false);

        showSelectKategoriFragment();

    }

    private void showSelectKategoriFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The tag text matches the one the category screen uses. Each activity has its own
        // fragment manager, so the two tags do not collide.
        NewReportFragment fragment = (NewReportFragment) fragmentManager.findFragmentByTag("select_kategori_laporan");
        if (fragment == null) {
            fragment = NewReportFragment.newInstance(newReportParam);

            fragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.getId(), fragment, "select_kategori_laporan")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }


    @Override
    public void onReportResult(String reportId) {

        // This screen is not finished, so it stays beneath the sent screen. The sent screen's back
        // handling then opens home.
        Intent intent = LaporanTerkirimActivity.createIntent(this, reportId);
        startActivity(intent);

    }
}
