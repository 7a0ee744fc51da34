/*
 * Screen that hosts a ReportListFragment under the tag laporan_warga_filter and acts as its
 * listener; selecting a report opens DetailLaporanActivity with that report's id, while loaded
 * pages are ignored here.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import renrevan.ui.ReportListFragment;

import databinding.LaporanWargaFilterBinding;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;

import java.util.List;

public class LaporanWargaFilterActivity extends AppCompatActivity implements ReportListFragment.ReportListListener {
  private static final Logger logger = LoggerFactory.getLogger(LaporanWargaActivity.class);
  private LaporanWargaFilterBinding binding;

  /**
   * Reuses a fragment already registered under the tag, as after recreation, and only adds a new
   * one otherwise, so this method does not put a second list fragment into the container.
   */
  private void showFilterFragment() {
    final FragmentManager fm = getSupportFragmentManager();
    final String tag = "laporan_warga_filter";
    ReportListFragment fragment = (ReportListFragment) fm.findFragmentByTag(tag);

    if (fragment == null) {
      fragment = ReportListFragment.newInstance();
      fm.beginTransaction()
              .replace(binding.container.getId(), fragment, tag)
              // fade transition
              .setTransition(4099)
              .commit();
    }
  }

  /**
   * Returns an explicit intent for this activity with no extras;
   * LaporanWargaActivity.openReportList starts it.
   */
  public static Intent newIntent(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, LaporanWargaFilterActivity.class);
    return intent;
  }

  @Override
  public void onReportsLoaded(ReportListFragment fragment, int total, List<Report> list) {
    // do nothing
  }

  @Override
  public void onReportSelected(String reportId) {
    startActivity(DetailLaporanActivity.createIntent(this, reportId));
  }


  /*
      Activity Implementation
    */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = LaporanWargaFilterBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Runs after setContentView, since the fragment transaction needs the id of binding.container.
    showFilterFragment();
  }

}
