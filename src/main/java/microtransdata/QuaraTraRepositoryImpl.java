/*
 * Implements the QuaraTra lookups over MikApi requests made with ApiClient, plus an address lookup
 * run on an executor. Each network method enqueues one call and handles it in a ResponseCallback:
 * onFailure and onError turn the problem into a message through ErrorMapper. onSuccess checks the
 * body for null, reports the NO_DATA string when required parts are missing, and otherwise copies
 * fields into QuaraTraInfo, QuaraTraBusStop, RouteDetail, JourneyDetail or SearchParams. Shared
 * helpers convert colour strings, distances and coordinates, and build routes. The application
 * context serves the API client, the error mapper, string lookups and the address lookup.
 */
package microtransdata;

import android.app.Application;
import android.graphics.Color;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.transport.common.model.OperationalTime;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraInfo;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import java.util.ArrayList;
import java.util.List;

import app.common3.AddressLookup;
import app.feature.FeatureProviders;
import app.res5.StringIds;
import app.service.Callback;
import app.service.ListCallback;
import app.transport.api.ApiClient;
import mik.api.MikApi;
import model.HalteDetailResponse;
import model.JourneyResponse;
import model.NearbyHalteResponse;
import model.RouteResponse;
import model.TransportInfo;
import network.ResponseCallback;
import quaratra.JourneyDetail;
import quaratra.JourneyItem;
import quaratra.RouteDetail;
import quaratra.SearchParams;
import retrofit2.Call;
import retrofit2.Response;
import transport.data.ErrorMapper;

/**
 * Maps the QuaraTra API responses onto the app's models. A call that got no response goes through
 * toErrorMessage, a response that is not a success through toResponseMessage.
 */
public class QuaraTraRepositoryImpl implements QuaraTraRepository {

    /**
     * Supplies the API client, the ErrorMapper, the NO_DATA string and the address lookup.
     */
    private final Application application;
    /**
     * Created once in the constructor and shared by the failure and error handlers of every
     * request.
     */
    private final ErrorMapper errorMapper;

    /**
     * Both fields are set only here, and the ErrorMapper is built from the same application.
     */
    public QuaraTraRepositoryImpl(Application application) {
        this.application = application;
        this.errorMapper = new ErrorMapper(application);
    }

    /**
     * Calls ApiClient.create on each request; this class keeps no API instance of its own.
     */
    private MikApi api() {
        return ApiClient.create(application, MikApi.class);
    }

    /**
     * Adds a leading # when it is missing, so "1A73E8" and "#1A73E8" both give 0xFF1A73E8.
     */
    private int parseColor(String hex) {
        // Null or unparseable colours become opaque black.
        if (hex == null) return 0xFF000000;
        try {
            return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
        } catch (IllegalArgumentException e) {
            return 0xFF000000;
        }
    }

    /**
     * Truncates instead of rounding: 850.7 gives "850m", 999.9 gives "999m", 1999 gives "1km" and
     * 12500 gives "12km".
     */
    private String formatDistance(double meters) {
        if (meters < 1000) return (int) meters + "m";
        return (int) (meters / 1000) + "km";
    }

    /**
     * Both strings must parse for a Location to be built; a missing or non-numeric coordinate
     * gives null, which the stop then stores as its location.
     */
    private Location parseLocation(String latitude, String longitude) {
        if (latitude == null || longitude == null) return null;
        try {
            return new Location(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Shared by fetchRouteDetail and search so that both map routes the same way, with the colour
     * string turned into an ARGB int by parseColor.
     */
    private QuaraTraRoute toRoute(String code, String name, String tripId, String routeTripId, String color) {
        QuaraTraRoute route = new QuaraTraRoute();
        route.setRouteCode(code);
        route.setRouteName(name);
        route.setTripId(tripId);
        route.setRouteTripId(routeTripId);
        route.setColorCode(parseColor(color));
        return route;
    }

    /**
     * Sends the NO_DATA string through onError; the success handlers call it when the body or a
     * required part of it is null.
     */
    private <T> void noData(Callback<T> callback) {
        callback.onError(application.getString(StringIds.NO_DATA));
    }

    @Override
    public void fetchInfo(Callback<QuaraTraInfo> callback) {
        // Requests the service metadata; the result combines the head's title and description, one
        // tariff, and the operational times.
        api().getMeta().enqueue(new ResponseCallback<TransportInfo>() {
            @Override
            public void onFailure(Call<TransportInfo> call, Throwable t) {
                callback.onError(errorMapper.toErrorMessage(t));
            }

            @Override
            protected void onError(Call<TransportInfo> call, Response<TransportInfo> response) {
                callback.onError(errorMapper.toResponseMessage(response));
            }

            @Override
            protected void onSuccess(Call<TransportInfo> call, Response<TransportInfo> response) {
                TransportInfo body = response.body();
                // Tariff and operational hours are required: if either is null, the no-data
                // message is sent and nothing is built.
                if (body == null || body.getTariff() == null || body.getOperationalHours() == null) {
                    noData(callback);
                    return;
                }
                TransportInfo.TariffInfo tariff = body.getTariff();
                TransportInfo.OperationalHours hours = body.getOperationalHours();

                QuaraTraInfo info = new QuaraTraInfo();
                info.setTitle(body.getHead().getTitle());
                info.setDescription(body.getHead().getDescription());
                info.setTariffLabel(tariff.getLabel());
                // Only the first tariff value is shown.
                info.setTariff(tariff.getValues()[0].getLabel());
                info.setOperationalTimeLabel(hours.getLabel());

                List<OperationalTime> times = new ArrayList<>();
                // Each label/value pair of the hours becomes one OperationalTime, kept in the
                // order the response gives.
                for (TransportInfo.LabelValueEntry entry : hours.getValues()) {
                    times.add(new OperationalTime(entry.getLabel(), entry.getValue()));
                }
                info.setOperationalTimes(times);
                callback.onSuccess(info);
            }
        });
    }

    @Override
    public void fetchBusStops(Location location, ListCallback<QuaraTraBusStop> callback) {
        // Queries by the location's latitude and longitude; the stops keep the order of the
        // response data.
        api().getHalteNearby(location.getLatitude(), location.getLongitude())
                .enqueue(new ResponseCallback<NearbyHalteResponse>() {
                    @Override
                    public void onFailure(Call<NearbyHalteResponse> call, Throwable t) {
                        callback.onError(errorMapper.toErrorMessage(t));
                    }

                    @Override
                    protected void onError(Call<NearbyHalteResponse> call, Response<NearbyHalteResponse> response) {
                        callback.onError(errorMapper.toResponseMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<NearbyHalteResponse> call, Response<NearbyHalteResponse> response) {
                        NearbyHalteResponse body = response.body();
                        if (body == null || body.getData() == null) {
                            // Sends the same NO_DATA message that noData sends.
                            callback.onError(application.getString(StringIds.NO_DATA));
                            return;
                        }
                        List<QuaraTraBusStop> stops = new ArrayList<>();
                        for (NearbyHalteResponse.NearbyHalte halte : body.getData()) {
                            QuaraTraBusStop stop = new QuaraTraBusStop();
                            stop.setBusStopId(halte.getHalteId());
                            stop.setBusStopName(halte.getHalteNameProper());
                            // May be null when the coordinates do not parse.
                            stop.setLocation(parseLocation(halte.getLatitude(), halte.getLongitude()));
                            // The raw distance is stored next to its truncated label, for example
                            // 1499.0 with "1km".
                            stop.setDistance(halte.getDistance());
                            stop.setDistanceLabel(formatDistance(halte.getDistance()));
                            stops.add(stop);
                        }
                        // An empty data array yields an empty list through onSuccess rather than
                        // an error.
                        callback.onSuccess(stops);
                    }
                });
    }

    @Override
    public void fetchAddress(Location location, Callback<String> callback) {
        // The lookup runs on the feature provider's executor; it always answers with a text.
        AddressLookup lookup = new AddressLookup(application, location, callback::onSuccess);
        // Only callback.onSuccess is handed to AddressLookup, and the task is submitted without
        // waiting, so fetchAddress returns before the answer arrives.
        FeatureProviders.getFeatureProvider(application).getExecutorService().submit(lookup);
    }

    @Override
    public void fetchRouteDetail(QuaraTraBusStop busStop, Callback<RouteDetail> callback) {
        // Looks up the stop's detail by its id and builds a RouteDetail from the operational info
        // and the routes that serve the stop.
        api().getHalte(busStop.getBusStopId()).enqueue(new ResponseCallback<HalteDetailResponse>() {
            @Override
            public void onFailure(Call<HalteDetailResponse> call, Throwable t) {
                callback.onError(errorMapper.toErrorMessage(t));
            }

            @Override
            protected void onError(Call<HalteDetailResponse> call, Response<HalteDetailResponse> response) {
                callback.onError(errorMapper.toResponseMessage(response));
            }

            @Override
            protected void onSuccess(Call<HalteDetailResponse> call, Response<HalteDetailResponse> response) {
                HalteDetailResponse body = response.body();
                if (body == null || body.getData() == null) {
                    noData(callback);
                    return;
                }
                HalteDetailResponse.HalteDetail data = body.getData();
                // The operational part groups the day, hour, price and payment entries that fill
                // the detail below.
                HalteDetailResponse.OperationalFare operational = data.getOperational();

                RouteDetail detail = new RouteDetail();
                detail.setBusStopName(data.getName());
                // Day and hour each supply both a label and a value; price contributes only its
                // label and payment only its value.
                detail.setOperationalDayLabel(operational.getDay().getLabel());
                detail.setOperationalDayValue(operational.getDay().getValue());
                detail.setOperationalStartLabel(operational.getHour().getLabel());
                detail.setOperationalStartValue(operational.getHour().getValue());
                detail.setTariff(operational.getPrice().getLabel());
                detail.setPaymentType(operational.getPayment().getValue());

                List<QuaraTraRoute> routes = new ArrayList<>();
                // RouteDetail gets an empty list, not null, when the response has no routes.
                if (data.getRoute() != null) {
                    for (HalteDetailResponse.RouteItem item : data.getRoute()) {
                        routes.add(toRoute(item.getRuteCode(), item.getRuteNameProper(),
                                item.getTripId(), item.getRuteTripId(), item.getColorCode()));
                    }
                }
                detail.setRouteList(routes);
                callback.onSuccess(detail);
            }
        });
    }

    @Override
    public void fetchJourneyDetail(QuaraTraRoute route, Callback<JourneyDetail> callback) {
        // The journey is requested by the route's routeTripId, not by its tripId.
        api().getJourney(route.getRouteTripId()).enqueue(new ResponseCallback<JourneyResponse>() {
            @Override
            public void onFailure(Call<JourneyResponse> call, Throwable t) {
                callback.onError(errorMapper.toErrorMessage(t));
            }

            @Override
            protected void onError(Call<JourneyResponse> call, Response<JourneyResponse> response) {
                callback.onError(errorMapper.toResponseMessage(response));
            }

            @Override
            protected void onSuccess(Call<JourneyResponse> call, Response<JourneyResponse> response) {
                JourneyResponse body = response.body();
                if (body == null || body.getData() == null) {
                    noData(callback);
                    return;
                }
                JourneyResponse.JourneyData data = body.getData();
                JourneyResponse.JourneyFare operational = data.getOperational();

                JourneyDetail detail = new JourneyDetail();
                // The code shown in the header is the requested route's.
                detail.setBrCode(route.getRouteCode());
                detail.setName(data.getName());
                detail.setOperationalDayLabel(operational.getDay().getLabel());
                detail.setOperationalDayValue(operational.getDay().getValue());
                detail.setOperationalHourLabel(operational.getHour().getLabel());
                detail.setOperationalHourValue(operational.getHour().getValue());
                // The price label and the payment value are taken the same way as in
                // fetchRouteDetail.
                detail.setTariffValue(operational.getPrice().getLabel());
                detail.setPaymentValue(operational.getPayment().getValue());

                List<JourneyItem> items = new ArrayList<>();
                if (data.getJourney() != null) {
                    // Stops are copied in response order, each with its type, next-stop id, route
                    // code and route trip id; a missing journey leaves the list empty.
                    for (JourneyResponse.JourneyStop stop : data.getJourney()) {
                        JourneyItem item = new JourneyItem();
                        item.setBusStopId(stop.getHalteId());
                        item.setBusStopName(stop.getName());
                        item.setBustStopType(stop.getHalteType());
                        item.setNextBusStopId(stop.getHalteNextId());
                        item.setRouteCode(stop.getRuteCode());
                        item.setRouteTripId(stop.getRuteTripId());
                        items.add(item);
                    }
                }
                detail.setJourneyItemList(items);
                callback.onSuccess(detail);
            }
        });
    }

    @Override
    public void search(String query, Callback<SearchParams> callback) {
        // Sends the query text to searchHalte and answers with both the matching stops and the
        // matching routes.
        api().searchHalte(query).enqueue(new ResponseCallback<RouteResponse>() {
            @Override
            public void onFailure(Call<RouteResponse> call, Throwable t) {
                callback.onError(errorMapper.toErrorMessage(t));
            }

            @Override
            protected void onError(Call<RouteResponse> call, Response<RouteResponse> response) {
                callback.onError(errorMapper.toResponseMessage(response));
            }

            @Override
            protected void onSuccess(Call<RouteResponse> call, Response<RouteResponse> response) {
                RouteResponse body = response.body();
                if (body == null || body.getData() == null) {
                    noData(callback);
                    return;
                }
                RouteResponse.RouteData data = body.getData();

                List<QuaraTraBusStop> stops = new ArrayList<>();
                // Stops found by search get only an id, a name and a location; no distance is set,
                // unlike in fetchBusStops.
                if (data.getHalte() != null) {
                    for (RouteResponse.HalteEntry halte : data.getHalte()) {
                        QuaraTraBusStop stop = new QuaraTraBusStop();
                        stop.setBusStopId(halte.getHalteId());
                        stop.setBusStopName(halte.getHalteNameProper());
                        stop.setLocation(parseLocation(halte.getLatitude(), halte.getLongitude()));
                        stops.add(stop);
                    }
                }

                List<QuaraTraRoute> routes = new ArrayList<>();
                if (data.getRoute() != null) {
                    for (RouteResponse.RouteEntry entry : data.getRoute()) {
                        routes.add(toRoute(entry.getRuteCode(), entry.getRuteNameProper(),
                                entry.getTripId(), entry.getRuteTripId(), entry.getColorCode()));
                    }
                }

                // The query goes back with the results, and stops and routes are empty lists when
                // the response lacks them.
                SearchParams result = new SearchParams();
                result.setQuery(query);
                result.setBusStopList(stops);
                result.setRouteList(routes);
                callback.onSuccess(result);
            }
        });
    }
}
