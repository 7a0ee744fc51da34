/*
 * Draws air-quality stations as custom-rendered markers on a map and reports marker taps to the
 * hosting activity. setLocations stores the list and defers drawing until the map is ready. At
 * that point the map gets its padding, UI controls, style and a camera fitted to fixed points, and
 * then one marker per report, each tagged with its report. A tap reads the tag back, notifies the
 * listener and redraws the stored list with the tapped station highlighted. The listener is the
 * host activity, cast in onViewCreated, so the host must implement OnLocationSelectedListener.
 */
package id.go.evrazo.smartcity.jaki.ispu.view;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.os.Bundle;
import android.view.View;

import app.ui.airquality.AqiShareCard;

import airquality.AirQualityReport;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.util.List;

import app.resid.ImageResIds;
import app.resid.StringResIds;

public class IspuMapFragment extends SupportMapFragment {

  private static final Logger LOG = LoggerFactory.getLogger(IspuMapFragment.class);

  // Points the initial camera view is fitted to.
  private static final double[][] CITY_CENTERS = {
      {-6.094476, 106.682689},
      {-6.379233, 106.887385},
      {-6.049782, 106.979845}
  };

  public interface OnLocationSelectedListener {
    void onLocationSelected(AirQualityReport aqiReport);
  }

  /**
   * Holds the last list passed to setLocations; every marker tap redraws from this list.
   */
  private List<AirQualityReport> locations;
  private OnLocationSelectedListener listener;

  private void setMapStyle(GoogleMap map) {
    MapStyleOptions ic = MapStyleOptions.loadRawResourceStyle(
        getActivity(), ImageResIds.map_marker);
    map.setMapStyle(ic);
  }

  /**
   * Renders the report through a share card view into the marker icon and places it at the
   * report's coordinates. The report is stored as the marker tag so a tap can recover it.
   */
  private void addMarker(GoogleMap map, AirQualityReport aqiReport,
      boolean selected) {
    AqiShareCard marker = new AqiShareCard(getActivity());
    marker.bindWithTheme(aqiReport, selected);

    Location location = aqiReport.getLocation();
    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

    MarkerOptions options = new MarkerOptions()
        .position(latLng).icon(marker.createShareResult());

    Marker mapMarker = map.addMarker(options);
    mapMarker.setTag(aqiReport);
  }

  /**
   * Runs on every setLocations call, so the map is reconfigured and the camera reset each time,
   * not only the first time.
   */
  private void onMapReady(List<AirQualityReport> locations,
      AirQualityReport selected, GoogleMap map) {

    drawMarkers(map, locations, selected);
  }

  private boolean onMarkerClicked(GoogleMap map, Marker marker) {
    return handleMarkerClick(map, marker);
  }

  private boolean handleMarkerClick(GoogleMap map, Marker marker) {

    AirQualityReport aqiReport = (AirQualityReport) marker.getTag();
    if (aqiReport != null) {
      listener.onLocationSelected(aqiReport);
      // Redraws all markers so only the tapped station shows as selected; the tapped marker is
      // removed and rebuilt by this redraw.
      addMarkers(map, this.locations, aqiReport);
    }

    // Not consumed, so the map's default marker handling still runs.
    return false;
  }

  private void addMarkers(GoogleMap map, List<AirQualityReport> locations,
      AirQualityReport selected) {
    // Clearing first stops markers from piling up, so each call rebuilds the full set: five
    // reports give five markers, at most one of them selected.
    map.clear();
    for (AirQualityReport location : locations) {
      // Stations are matched by station id, not object identity; a null selection draws every
      // marker unselected.
      boolean isSelected =
          selected != null && selected.getStationId().equals(location.getStationId());
      addMarker(map, location, isSelected);
    }
  }

  private void configureMap(GoogleMap map) {
    // The dimension is read in pixels and applied as top padding, which moves the controls and the
    // camera fit below that band.
    int top = getResources().getDimensionPixelSize(StringResIds.share_with);
    map.setPadding(0, top, 0, 0);

    UiSettings settings = map.getUiSettings();
    settings.setMapToolbarEnabled(false);
    settings.setCompassEnabled(false);

    settings.setZoomControlsEnabled(true);
    settings.setMyLocationButtonEnabled(true);

    // The bounds span the three fixed points; with a camera padding of 0, they are fitted edge to
    // edge inside the padded map area.
    LatLngBounds.Builder builder = LatLngBounds.builder();
    for (double[] center : CITY_CENTERS) {
      builder.include(new LatLng(center[0], center[1]));
    }

    setMapStyle(map);
    map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
  }

  private void drawMarkers(GoogleMap map, List<AirQualityReport> locations, AirQualityReport selected) {
    configureMap(map);
    // The click listener captures this map instance so the redraw after a tap works on the same
    // map.
    map.setOnMarkerClickListener(marker -> onMarkerClicked(map, marker));
    addMarkers(map, locations, selected);
  }

  public void setLocations(List<AirQualityReport> locations, AirQualityReport selected) {
    this.locations = locations;
    // The selected report is captured for this call, while the list is also kept in the field for
    // later taps.
    getMapAsync(map -> onMapReady(locations, selected, map));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The cast throws ClassCastException if the host activity does not implement
    // OnLocationSelectedListener.
    listener = (OnLocationSelectedListener) getActivity();
  }
}
