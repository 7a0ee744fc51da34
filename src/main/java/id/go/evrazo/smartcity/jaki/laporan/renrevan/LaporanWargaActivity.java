/*
 * Screen that hosts a RenreVanFragment and acts as its listener, turning the fragment's callbacks
 * into navigation. onCreate inflates the view binding, sets it as content and then places the
 * fragment into binding.container. Opening a report passes its id to DetailLaporanActivity. The
 * form and list callbacks start LaporanSayaActivity and LaporanWargaFilterActivity with no extras.
 */
package id.go.evrazo.smartcity.jaki.laporan.renrevan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import renrevan.ui.RenreVanFragment;

import databinding.LaporanWargaBinding;

import id.go.evrazo.smartcity.jaki.laporan.renrevan.model.Report;
import id.go.evrazo.smartcity.jaki.laporan.detailreport.DetailLaporanActivity;
import id.go.evrazo.smartcity.jaki.laporan.myreport.LaporanSayaActivity;

import java.util.List;

public class LaporanWargaActivity extends AppCompatActivity implements RenreVanFragment.RenreVanListener {
  private static final Logger logger = LoggerFactory.getLogger(LaporanWargaActivity.class);
  private LaporanWargaBinding binding;

  /**
   * Looks the fragment up by its tag first and only creates and commits a new one when none is
   * found, so after recreation the instance the fragment manager restored is kept instead of a
   * second copy being added.
   */
  private void showListFragment() {
    final FragmentManager fm = getSupportFragmentManager();
    final String tag = "laporan_warga";
    RenreVanFragment fragment = (RenreVanFragment) fm.findFragmentByTag(tag);
    if (fragment == null) {
      fragment = RenreVanFragment.newInstance();
      fm.beginTransaction()
              .replace(binding.container.getId(), fragment, tag)
              // fade transition
              .setTransition(4099)
              .commit();
    }
  }

  public static Intent newIntent(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, LaporanWargaActivity.class);
    return intent;
  }

  @Override
  public void openAppreciation(String permalink) {
  }

  @Override
  public void openReportDetail(String reportId) {
    startActivity(DetailLaporanActivity.createIntent(this, reportId));
  }

  @Override
  public void openReportForm() {
    startActivity(LaporanSayaActivity.newIntent(this));
  }

  @Override
  public void openReportList() {
    startActivity(LaporanWargaFilterActivity.newIntent(this));
  }

  @Override
  public void onReportsLoaded(RenreVanFragment fragment, int total, List<Report> list) {
    // do nothing
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

  }

  /*
      Activity Implementation
    */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.binding = LaporanWargaBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // Must run after setContentView, because showListFragment reads binding.container for the
    // target view id.
    showListFragment();
  }
}
