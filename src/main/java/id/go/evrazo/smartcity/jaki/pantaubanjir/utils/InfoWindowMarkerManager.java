package id.go.evrazo.smartcity.jaki.pantaubanjir.utils;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.collections.MarkerManager;

import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <ul>
 * <b>Purpose: </b>
 * <li>MarkerManager that gives every new collection the same info window adapter
 * </ul>
 */
public class InfoWindowMarkerManager extends MarkerManager {

  private InfoWindowAdapter adapter;

  /**
   * The adapter is kept and applied to each collection created through this manager.
   */
  public InfoWindowMarkerManager(GoogleMap map, InfoWindowAdapter adapter) {
    super(map);
    this.adapter = adapter;
  }

  @Override
  public Collection newCollection() {
    // Every new collection gets the shared adapter, so markers in any collection use the same info
    // window.
    Collection collection = super.newCollection();
    collection.setInfoWindowAdapter(adapter);
    return collection;
  }

  @Override
  public Collection newCollection(String id) {
    Collection collection = super.newCollection(id);
    collection.setInfoWindowAdapter(adapter);
    return collection;
  }
}
