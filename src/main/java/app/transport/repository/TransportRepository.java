/*
 * Declares the transport data operations the app can request: general service info, stop and route
 * details, a stop's arrival estimates, nearby stops, a place name for a location, and a combined
 * stop-and-route search. Every method returns void and delivers its outcome through the callback
 * it is given.
 */
package app.transport.repository;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStopRoute;
import id.go.evrazo.smartcity.transport.tj.model.TjInfo;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import app.service.Callback;
import app.service.ListCallback;

import transport.data2.BrtDetail;
import transport.data2.EstimationInfo;
import transport.data2.SearchData;
import transport.data2.TjStopDetail;

public interface TransportRepository {
  void loadTransportInfo(Callback<TjInfo> callback);

  void loadStopDetail(TjBusStop busStop, Callback<TjStopDetail> callback);

  void loadStopSchedule(TjBusStopRoute stopRoute, Callback<EstimationInfo> callback);

  void loadRouteDetail(TjRoute route, Callback<BrtDetail> callback);

  void loadNearbyStops(Location location, ListCallback<TjBusStop> callback);

  void reverseGeocode(Location location, Callback<String> callback);

  void loadRouteOverview(String query, Callback<SearchData> callback);
}
