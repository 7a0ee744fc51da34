/*
 * Wraps a list of MrtStation objects; the constructor stores the given list reference and the
 * getter returns that same reference.
 */
package app.mrt;

import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import java.util.List;

public class MrtStationList {

    private List<MrtStation> stationList;

    public MrtStationList(List<MrtStation> stationList) {
        this.stationList = stationList;
    }

    public List<MrtStation> getStationList() {
        return stationList;
    }

    public MrtStationList() {
    }
}
