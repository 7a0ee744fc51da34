/*
 * Declares the QuaraTra lookups: service info, bus stops near a location, a location's address,
 * the routes serving a bus stop, the stops along a route's journey, and a text search that returns
 * matching stops and routes.
 */
package microtransdata;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraInfo;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import app.service.Callback;
import app.service.ListCallback;
import quaratra.JourneyDetail;
import quaratra.RouteDetail;
import quaratra.SearchParams;

/**
 * QuaraTra (micro transport) lookups. Each method answers through its callback's onSuccess or
 * onError.
 */
public interface QuaraTraRepository {
    void fetchInfo(Callback<QuaraTraInfo> callback);

    /**
     * Unlike the other lookups, this one answers with a list through a ListCallback.
     */
    void fetchBusStops(Location location, ListCallback<QuaraTraBusStop> callback);

    void fetchAddress(Location location, Callback<String> callback);

    void fetchRouteDetail(QuaraTraBusStop busStop, Callback<RouteDetail> callback);

    void fetchJourneyDetail(QuaraTraRoute route, Callback<JourneyDetail> callback);

    void search(String query, Callback<SearchParams> callback);
}
