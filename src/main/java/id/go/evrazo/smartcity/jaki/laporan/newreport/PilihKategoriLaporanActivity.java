/*
 * Hosts the category-selection step of building a new report. The NewReportParam arrives as a
 * serializable extra, is given to the category fragment, and comes back through
 * onCategoryConfirmed. In normal mode the confirmed param moves on to the review screen. When the
 * screen is launched through createModifyIntent, this step ends instead and returns the edited
 * param to the caller as an activity result under "data". The mode flag is read once in onCreate
 * and decides both which fragment factory is used and where the confirmed param goes.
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

import app.report2.CategoryFragment;
import binding.ActivityPilihKategoriLaporanBinding;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;

public class PilihKategoriLaporanActivity extends AppCompatActivity implements CategoryFragment.CategoryListener {
    private static final Logger logger = LoggerFactory.getLogger(PilihKategoriLaporanActivity.class);
    ActivityPilihKategoriLaporanBinding binding;

    private NewReportParam newReportParam;
    /**
     * This is true only when the launching intent carried the flag, which only createModifyIntent
     * sets.
     */
    private boolean modifyKategoriLaporan;

    public static Intent createIntent(Context context, NewReportParam newReportParam) {
        Intent intent = new Intent();
        intent.putExtra("newReportParam", newReportParam);
        intent.setClass(context, PilihKategoriLaporanActivity.class);
        return intent;
    }

    /**
     * Carries the same param extra as createIntent plus the flag that switches to edit mode.
     * returnResult delivers its output through setResult, so the caller receives it only if it
     * started this screen for a result.
     */
    public static Intent createModifyIntent(Context context, NewReportParam newReportParam) {
        Intent intent = new Intent();
        intent.putExtra("newReportParam", newReportParam);
        intent.putExtra("modifyKategoriLaporan", true);
        intent.setClass(context, PilihKategoriLaporanActivity.class);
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

        binding = ActivityPilihKategoriLaporanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // This is null if the extra is missing. The cast requires the stored object to be a
        // NewReportParam.
        newReportParam = (NewReportParam) getIntent().getSerializableExtra("newReportParam");
        modifyKategoriLaporan = getIntent().getBooleanExtra("modifyKategoriLaporan", false);

        showKategoriFragment();
    }

    private void showKategoriFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // After recreation the tagged fragment already exists, so a new one is built and added
        // only on first creation.
        CategoryFragment fragment = (CategoryFragment) fragmentManager.findFragmentByTag("select_kategori_laporan");
        if (fragment == null) {

            if (modifyKategoriLaporan) {
                fragment = CategoryFragment.newInstanceForModify(newReportParam, true);
            } else {
                fragment = CategoryFragment.newInstance(newReportParam);
            }

            fragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.getId(), fragment, "select_kategori_laporan")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    @Override
    public void onCategoryConfirmed(NewReportParam newReportParam) {
        // In edit mode the flow does not advance: the result goes back and this screen closes.
        if (modifyKategoriLaporan) {
            returnResult(newReportParam);
            return;
        }

        // This screen is not finished here, so it stays in the back stack and back from review
        // returns to it.
        Intent intent = TinjauLaporanActivity.createIntent(this, newReportParam);
        startActivity(intent);
    }

    private void returnResult(NewReportParam newReportParam) {
        Intent data = new Intent();
        data.putExtra("data", newReportParam);
        // Sends RESULT_OK with the param under the "data" key, the same key the detail screen
        // uses, so a caller reads either result the same way.
        setResult(RESULT_OK, data);
        finish();
    }
}
