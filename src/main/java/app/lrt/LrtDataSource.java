/*
 * Asynchronous contract for light-rail data: each method starts a lookup and reports the outcome
 * through the given callback instead of returning it, covering station search, a station's
 * schedule, one journey's stops, general info and the route list.
 */
package app.lrt;

import id.go.evrazo.smartcity.transport.lrt.model.LrtInfo;
import id.go.evrazo.smartcity.transport.lrt.model.LrtRouteList;
import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import app.lrt.model.SearchResponse;
import app.lrt.model.SearchStationResult;
import app.lrt.model.StationSchedule;

import app.service.Callback;

public interface LrtDataSource {
    void getStations(String keyword, Callback<SearchStationResult> callback);

    void getStationDetail(LrtStation station, Callback<StationSchedule> callback);

    void getSchedule(String journeyId, Callback<SearchResponse> callback);

    void getInfo(Callback<LrtInfo> callback);

    void getRoutes(Callback<LrtRouteList> callback);
}
