/*
 * Hosts the location step of a report in one container. A location fragment comes first; picking a
 * location swaps in an image-capture fragment on the back stack, and skipping pops it off again.
 * The NewReportParam from the "newReportParam" extra is handed to each fragment and callback. The
 * "modifyLokasi" extra decides how the step ends: when true, a saved location goes back to the
 * caller as the "data" extra with RESULT_OK; otherwise the flow moves on to
 * TulisDetailLaporanActivity.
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

import app.ui.binding4.FrameContainerBinding;

import id.go.evrazo.smartcity.jaki.laporan.newreport.model.NewReportParam;

import app.report2.CaptureImageFragment;
import app.report2.LocationFragment;

public class AturLokasiLaporanActivity extends AppCompatActivity implements
        LocationFragment.LocationListener2, CaptureImageFragment.CaptureListener {

    private static final Logger LOG = LoggerFactory.getLogger(AturLokasiLaporanActivity.class);
    private FrameContainerBinding binding;
    /**
     * Read once in onCreate; false unless the intent came from createModifyIntent.
     */
    private boolean modifyLokasi;
    private NewReportParam reportParam;

    public static Intent createIntent(Context context, NewReportParam param) {
        Intent intent = new Intent();
        intent.putExtra("newReportParam", param);
        intent.setClass(context, AturLokasiLaporanActivity.class);
        return intent;
    }

    public static Intent createModifyIntent(Context context, NewReportParam param) {
        Intent intent = new Intent();
        intent.putExtra("newReportParam", param);
        intent.putExtra("modifyLokasi", true);
        intent.setClass(context, AturLokasiLaporanActivity.class);
        return intent;
    }

    /**
     * Looks the fragment up by tag first, so after recreation the restored one is kept and no
     * second copy is stacked. It adds no back stack entry, so back from here leaves the activity.
     */
    private void showLocationFragment() {
        FragmentManager manager = getSupportFragmentManager();
        LocationFragment locationFragment = (LocationFragment) manager.findFragmentByTag("select_lokasi");
        if (locationFragment == null) {
            locationFragment = modifyLokasi ? LocationFragment.newInstance(reportParam, true) : LocationFragment.newInstance(reportParam);
            manager.beginTransaction().replace(binding.container.getId(), locationFragment, "select_lokasi")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        reportParam = (NewReportParam) getIntent().getSerializableExtra("newReportParam");
        modifyLokasi = getIntent().getBooleanExtra("modifyLokasi", false);
        showLocationFragment();
    }

    /**
     * Opens a fresh instance of this activity in non-modify mode with the updated param, rather
     * than reusing this one.
     */
    @Override
    public void onCaptureNext(NewReportParam param) {
        startActivity(createIntent(this, param));
    }

    /**
     * Adds to the back stack so that onCaptureSkipped or back returns to the location fragment. If
     * a capture fragment is already attached under the tag, nothing happens and the new param is
     * not passed on.
     */
    @Override
    public void onPickLocation(NewReportParam param) {
        FragmentManager manager = getSupportFragmentManager();
        CaptureImageFragment imageFragment = (CaptureImageFragment) manager.findFragmentByTag("pilih_gambar");
        if (imageFragment == null) {
            imageFragment = CaptureImageFragment.newInstance(param);
            manager.beginTransaction().replace(binding.container.getId(), imageFragment, "pilih_gambar")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onCaptureSkipped() {
        FragmentManager fm = getSupportFragmentManager();
        fm.popBackStack();
    }

    /**
     * The caller reads the edited param from the "data" extra.
     */
    private void finishWithResult(NewReportParam param) {
        Intent intent = new Intent();
        intent.putExtra("data", param);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLocationSaved(NewReportParam param) {
        if (modifyLokasi) {
            finishWithResult(param);
        } else {
            Intent intent = TulisDetailLaporanActivity.createIntent(this, param);
            startActivity(intent);
        }
    }

    /**
     * The count is taken before super because super pops the top entry. With an entry, back only
     * returns to the location fragment; with none, the activity finishes.
     */
    @Override
    public void onBackPressed() {
        boolean hadBackStack = getSupportFragmentManager().getBackStackEntryCount() > 0;
        super.onBackPressed();
        if (!hadBackStack) {
            finish();
        }
    }
}
