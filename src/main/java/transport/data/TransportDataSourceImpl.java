/*
 * Sends a search query to the remote SearchService and turns the ScheduleResponse into one
 * TransitSearchResult. The result holds six lists: MRT stations, LRT stations, TJ stops and routes
 * from the trj section, and quaratra stops and routes from the mik section. The request is
 * enqueued, so results arrive later through the ResponseCallback overrides. Failures in either the
 * transport or the response are turned into strings by ErrorMapper before they reach the caller's
 * onError.
 */
package transport.data;

import android.app.Application;
import android.graphics.Color;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import java.util.ArrayList;
import java.util.List;

import app.service.Callback;

import app.transit.menu.TransitSearchResult;

import app.transit.response.ScheduleResponse;

import app.transport.api.ApiClient;
import app.transport.api.SearchService;

import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs the search request and converts the response into the app's MRT, LRT, TJ and quaratra
 * models.
 */
public class TransportDataSourceImpl implements TransportDataSource {

    private final Application application;

    private final ErrorMapper errorMapper;

    public TransportDataSourceImpl(Application application) {
        this.application = application;
        this.errorMapper = new ErrorMapper(application);
    }

    /**
     * A new service instance is created through ApiClient on every search; none is cached.
     */
    private SearchService getTransportApi() {
        return ApiClient.create(application, SearchService.class);
    }

    /**
     * Returns Color.BLACK for null or unparseable input. A missing leading '#' is added first, so
     * "FF0000" becomes "#FF0000" and parses as red. Color.parseColor throws
     * IllegalArgumentException on an unknown format; that exception is swallowed, which leaves
     * BLACK.
     */
    private int parseColor(String colorCode) {
        if (colorCode == null) {
            return Color.BLACK;
        }
        int color = Color.BLACK;
        try {
            if (!colorCode.startsWith("#")) {
                colorCode = "#" + colorCode;
            }
            color = Color.parseColor(colorCode);
        }
        catch (IllegalArgumentException e) {
            // IGNORE
        }
        return color;
    }

    /**
     * Returns null unless both strings are present and parse as doubles. For example "-6.2" and
     * "106.8" give a Location, while "abc" or a null longitude gives null. Callers store that null
     * location unchanged.
     */
    private Location parseLocation(String lat, String lon) {
        Location location = null;
        if (lat != null && lon != null) {
            try {
                location = new Location(Double.parseDouble(lat), Double.parseDouble(lon));
            }
            catch (NumberFormatException numberFormatException) {
                // IGNORE
            }
        }
        return location;
    }

    @Override
    public void loadTransportData(String query, Callback<TransitSearchResult> callback) {
        // The call is asynchronous, so exactly one of the overrides below handles the outcome,
        // after this method has already returned.
        getTransportApi().search(query).enqueue(new ResponseCallback<ScheduleResponse>() {
            @Override
            protected void onSuccess(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                // The mapping below iterates the data, trj and mik sections and their lists with
                // no null checks. It therefore expects the body and all of those parts to be
                // present.
                ScheduleResponse.TransitData data = response.body().getData();

                TransitSearchResult transData = new TransitSearchResult();
                transData.setQuery(query);

                List<MrtStation> mrtStations = new ArrayList<>();
                transData.setMrtStationList(mrtStations);
                for (ScheduleResponse.MrtStation2 m : data.getMrt()) {
                    // MRT stations keep the id, the code and the alias name.
                    mrtStations.add(new MrtStation(m.getId(), m.getCode(), m.getNameAlias()));
                }

                List<LrtStation> lrtStations = new ArrayList<>();
                transData.setLrtStationList(lrtStations);
                for (ScheduleResponse.LrtStation2 l : data.getLrt()) {
                    // LRT stations use the AFC code as their identifier, together with the alias
                    // name.
                    lrtStations.add(new LrtStation(l.getCodeAfc(), l.getNameAlias()));
                }
                // TJ and quaratra share the Halte and Route response types but map to different
                // models.
                ScheduleResponse.TrjData trjData = data.getTrj();
                List<TjBusStop> busStopList = new ArrayList<>();
                transData.setBusStopList(busStopList);
                for (ScheduleResponse.Halte h : trjData.getHalte()) {
                    TjBusStop busStop = new TjBusStop();
                    busStop.setBusStopName(h.getHalteNameProper());
                    busStop.setBusStopId(h.getHalteId());

                    // A stop with missing or non-numeric coordinates still goes into the list,
                    // with a null location.
                    Location location = parseLocation(h.getLatitude(), h.getLongitude());
                    busStop.setLocation(location);
                    busStopList.add(busStop);
                }
                List<TjRoute> busRouteList = new ArrayList<>();
                transData.setBusRouteList(busRouteList);
                // TJ routes keep only code, name and color; quaratra routes below also keep both
                // trip ids.
                for (ScheduleResponse.Route r : trjData.getRoute()) {
                    TjRoute tjRoute = new TjRoute();
                    tjRoute.setBrCode(r.getRuteCode());
                    tjRoute.setRouteName(r.getRuteNameProper());
                    // The route color becomes an int through parseColor, so a bad or absent code
                    // shows as black.
                    tjRoute.setColorCode(parseColor(r.getColorCode()));
                    busRouteList.add(tjRoute);
                }
                // The mik section maps to the quaratra models and uses the same Halte and Route
                // fields as TJ.
                ScheduleResponse.MikData mikData = data.getMik();
                List<QuaraTraBusStop> quaraTraBusStopList = new ArrayList<>();
                transData.setQuaraTraBusStopList(quaraTraBusStopList);
                for (ScheduleResponse.Halte h : mikData.getHalte()) {
                    QuaraTraBusStop quaraTraBusStop = new QuaraTraBusStop();
                    quaraTraBusStop.setBusStopId(h.getHalteId());
                    quaraTraBusStop.setBusStopName(h.getHalteNameProper());
                    // Quaratra stops get the same null-location rule as TJ stops.
                    quaraTraBusStop.setLocation(parseLocation(h.getLatitude(), h.getLongitude()));
                    quaraTraBusStopList.add(quaraTraBusStop);
                }

                List<QuaraTraRoute> quaraTraRouteList = new ArrayList<>();
                transData.setQuaraTraRouteList(quaraTraRouteList);
                for (ScheduleResponse.Route r : mikData.getRoute()) {
                    QuaraTraRoute route = new QuaraTraRoute();
                    route.setTripId(r.getTripId());
                    route.setRouteTripId(r.getRuteTripId());
                    route.setRouteName(r.getRuteNameProper());
                    route.setRouteCode(r.getRuteCode());
                    route.setColorCode(parseColor(r.getColorCode()));
                    quaraTraRouteList.add(route);
                }

                // The callback runs only after all six lists have been filled.
                callback.onSuccess(transData);
            }

            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                // Handles a request that never produced a response; the message is derived from
                // the throwable.
                callback.onError(errorMapper.toErrorMessage(t));
            }

            @Override
            protected void onError(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                // Handles a response that arrived but that ResponseCallback treats as an error;
                // the message is derived from the response itself.
                callback.onError(errorMapper.toResponseMessage(response));
            }
        });
    }
}
