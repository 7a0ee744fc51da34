/*
 * Hosts the step where the report's details are written. It reads a NewReportParam from the
 * intent, gives it to the detail fragment, and receives the updated param through
 * onDetailSubmitted. In normal mode the param is passed on to category selection. In edit mode,
 * chosen through createModifyIntent, the param is returned to the caller as RESULT_OK under "data"
 * and the screen closes. The mode flag is read once in onCreate and steers both the choice of
 * fragment factory and the handling of the submitted param.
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

import app.report2.ReportDetailFragment;
import binding.ActivityTulisDetailLaporanBinding;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;

public class TulisDetailLaporanActivity extends AppCompatActivity implements ReportDetailFragment.ReportDetailListener {
    private static final Logger logger = LoggerFactory.getLogger(TulisDetailLaporanActivity.class);
    ActivityTulisDetailLaporanBinding binding;

    private NewReportParam newReportParam;
    /**
     * This is true only when the intent carried the "modifyDetailLaporan" extra, which only
     * createModifyIntent sets.
     */
    private boolean modifyDetailLaporan;


    public static Intent createIntent(Context context, NewReportParam newReportParam) {
        Intent intent = new Intent();
        intent.putExtra("newReportParam", newReportParam);
        intent.setClass(context, TulisDetailLaporanActivity.class);
        return intent;
    }

    /**
     * The key "modifyDetailLaporan" differs from the category screen's "modifyKategoriLaporan",
     * and each activity reads only its own key.
     */
    public static Intent createModifyIntent(Context context, NewReportParam newReportParam) {
        Intent intent = new Intent();
        intent.putExtra("newReportParam", newReportParam);
        intent.putExtra("modifyDetailLaporan", true);
        intent.setClass(context, TulisDetailLaporanActivity.class);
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

        binding = ActivityTulisDetailLaporanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // This is null if the extra is missing. The cast requires the stored object to be a
        // NewReportParam.
        newReportParam = (NewReportParam) getIntent().getSerializableExtra("newReportParam");
        modifyDetailLaporan = getIntent().getBooleanExtra("modifyDetailLaporan", false);

        showSelectDetailFragment();

    }

    private void showSelectDetailFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The restored fragment is reused after recreation, so the mode-specific fragment is built
        // only when none is tagged yet.
        ReportDetailFragment fragment = (ReportDetailFragment) fragmentManager.findFragmentByTag("select_detail_laporan");
        if (fragment == null) {

            // The edit-mode factory receives the current param, so the fragment opens with the
            // existing details already in place.
            if (modifyDetailLaporan) {
                fragment = ReportDetailFragment.newInstanceForModify(newReportParam, true);
            } else {
                fragment = ReportDetailFragment.newInstance(newReportParam);
            }


            fragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.getId(), fragment, "select_detail_laporan")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }


    @Override
    public void onDetailSubmitted(NewReportParam newReportParam) {
        // In edit mode the edited param goes straight back to the caller instead of continuing the
        // flow.
        if (modifyDetailLaporan) {
            returnResult(newReportParam);
            return;
        }

        // This activity is left running, so back from category selection returns here.
        Intent intent = PilihKategoriLaporanActivity.createIntent(this, newReportParam);
        startActivity(intent);
    }


    private void returnResult(NewReportParam newReportParam) {
        Intent data = new Intent();
        data.putExtra("data", newReportParam);
        // The param is placed under "data" with RESULT_OK, and then the screen closes, so the
        // caller's result handler runs.
        setResult(RESULT_OK, data);
        finish();
    }
}
