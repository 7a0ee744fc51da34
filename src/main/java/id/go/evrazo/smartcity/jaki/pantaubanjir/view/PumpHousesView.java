package id.go.evrazo.smartcity.jaki.pantaubanjir.view;

import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;

/**
 * <p><b>Project:</b> JAKI Mobile</p>
 * <p><b>Purpose:</b> Interface to show Pump Houses</p>
 *
 */
public interface PumpHousesView {
    /**
     * Pump house callbacks: a loading toggle, a plain or critical message, and the loaded GeoJSON.
     */
    void showPumpHousesProgress(boolean isShow);
    void showPumpHousesMessage(String message);
    void showPumpHousesCriticalMessage(String message);
    void showPumpHouses(RawGeoJson geoJson);
}
