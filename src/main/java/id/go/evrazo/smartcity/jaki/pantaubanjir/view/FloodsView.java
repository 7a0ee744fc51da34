package id.go.evrazo.smartcity.jaki.pantaubanjir.view;

import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> Interface to show Flood</p>
 *
 */
public interface FloodsView {
    /**
     * Flood callbacks: a loading toggle, a plain or critical message, and the loaded GeoJSON.
     */
    void showProgress(boolean isShow);
    void showMessage(String message);
    void showCriticalMessage(String message);
    void showFloods(RawGeoJson geoJson);

}
