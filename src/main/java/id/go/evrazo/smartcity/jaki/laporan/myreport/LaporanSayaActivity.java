/*
 * Shows a ReportSummaryFragment inside a layout built from a view binding. onCreate inflates the
 * binding, sets it as the content view and then calls showListFragment, which adds the fragment to
 * the binding's container only if no fragment with that tag exists yet. The activity declares
 * itself the fragment's SummaryHostListener, so the fragment can call back into this host.
 */
package id.go.evrazo.smartcity.jaki.laporan.myreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.laporan.tabs.ReportSummaryFragment;

import binding.LaporanSayaBinding;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.LaporanWargaActivity;

public class LaporanSayaActivity extends AppCompatActivity implements ReportSummaryFragment.SummaryHostListener {

    private static final Logger LOG = LoggerFactory.getLogger(LaporanWargaActivity.class);

    /**
     * Builds an explicit intent that points at this activity. It adds no extras, so callers supply
     * nothing else to open the screen.
     */
    public static Intent newIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, LaporanSayaActivity.class);

        return i;
    }

    private LaporanSayaBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before showListFragment runs, because that method reads the
        // container id from it.
        binding = LaporanSayaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showListFragment();
    }

    private void showListFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Looking up the fragment by tag before creating one stops a second copy being added when
        // the activity is recreated and the fragment manager restores the fragment it already
        // holds under that tag.
        ReportSummaryFragment fragment = (ReportSummaryFragment)fm.findFragmentByTag("laporan_saya");
        if (fragment == null) {
            fragment = ReportSummaryFragment.newInstance();
            // replace removes anything already in the container. The fragment is registered under
            // the same tag that the lookup above searches for.
            fm.beginTransaction()
                    .replace(binding.fragmentContainer.getId(), fragment, "laporan_saya")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }


}
