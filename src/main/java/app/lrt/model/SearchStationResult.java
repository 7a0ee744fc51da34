/*
 * Holds the list of stations a station search returned; the list stays null until setStations is
 * called.
 */
package app.lrt.model;

import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import java.util.List;

/**
 * Stations found by a station search.
 */
public class SearchStationResult {
    private List<LrtStation> stations;

    public List<LrtStation> getStations() {
        return stations;
    }

    public void setStations(List<LrtStation> stations) {
        this.stations = stations;
    }
}
