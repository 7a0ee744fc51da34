/*
 * Declares the asynchronous MRT data operations. Each method hands its result or an error message
 * to the given Callback, covering one journey by id, a station's schedule, paired up/down routes,
 * station search and general MRT info.
 */
package app.mrt2;

import app.mrt.MrtStationList;
import app.mrt.StationSchedule;
import app.mrt.TrainJourney;
import app.service.Callback;

import id.go.evrazo.smartcity.transport.mrt.model.MrtInfo;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRouteList;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

public interface MrtDataSource {
    void getRoute(String id, Callback<TrainJourney> callback);

    void getStationInfo(MrtStation station, Callback<StationSchedule> callback);

    void getUpRoutes(Callback<MrtRouteList> callback);

    void getStations(String query, Callback<MrtStationList> callback);

    void getMrtInfo(Callback<MrtInfo> callback);
}
