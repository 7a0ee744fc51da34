/*
 * Hosts an air-quality list fragment and a map fragment and passes selections between them. A pick
 * in the list goes to the map as the full marker set plus the chosen report, and a marker tap on
 * the map goes back to the list. The list fragment is added under the tag "ispu" only when none is
 * already present, so a recreated activity keeps the restored instance. The map fragment is looked
 * up by its container id and is expected to be in the inflated layout.
 */
package id.go.evrazo.smartcity.jaki.ispu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.airquality.AirQualityFragment;

import airquality.AirQualityReport;

import id.go.evrazo.smartcity.jaki.ispu.view.IspuMapFragment;

import java.util.List;

import app.resid.LayoutResIds;
import app.resid.ViewResIds;

public class IspuActivity extends AppCompatActivity
    implements AirQualityFragment.AqiSelectionListener, IspuMapFragment.OnLocationSelectedListener {

  private AirQualityFragment listFragment;
  private IspuMapFragment mapFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutResIds.create_form);
    findViewById(ViewResIds.footerViewId).setOnClickListener(this::onCloseClicked);
    setupFragments();
  }

  private void setupFragments() {
    FragmentManager fm = getSupportFragmentManager();
    // Looking up by tag first keeps the fragment restored after rotation, instead of adding a
    // second copy into the same container.
    listFragment = (AirQualityFragment) fm.findFragmentByTag("ispu");
    if (listFragment == null) {
      listFragment = AirQualityFragment.newInstance();
      fm.beginTransaction().replace(ViewResIds.logoViewId, listFragment, "ispu").commit();
    }
    mapFragment = (IspuMapFragment) fm.findFragmentById(ViewResIds.textViewId);
  }

  private void onCloseClicked(View view) {
    finish();
  }

  /**
   * Builds an explicit intent with no extras, because this screen reads no input from its caller.
   */
  public static Intent createIntent(Context context) {
    Intent intent = new Intent();
    intent.setClass(context, IspuActivity.class);
    return intent;
  }

  @Override
  public void onAqiSelected(List<AirQualityReport> markers, AirQualityReport selected) {
    // The map redraws every marker, with the chosen report drawn as selected.
    mapFragment.setLocations(markers, selected);
  }

  @Override
  public void onLocationSelected(AirQualityReport aqiReport) {
    listFragment.showItem(aqiReport);
  }
}
