package id.go.evrazo.smartcity.jaki.pantaubanjir.view;

import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> Interface to Show Flood Gates</p>
 *
 */
public interface FloodGatesView {
    /**
     * Flood gate callbacks: a loading toggle, a plain or critical message, and the loaded GeoJSON.
     */
    void showFloodGatesProgress(boolean isShow);
    void showFloodGatesMessage(String message);
    void showFloodGatesCriticalMessage(String message);
    void showFloodGates(RawGeoJson geoJson);

}
