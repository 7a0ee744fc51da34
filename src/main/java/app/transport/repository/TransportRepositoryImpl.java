/*
 * Fetches transport data over the network and turns the wire models into the app's own models
 * before handing them to callbacks. Each load method asks api() for a TransportApi and enqueues
 * one call. In its ResponseCallback, a thrown failure is mapped through toErrorMessage, an error
 * response through toResponseMessage, and a success body through the private parse and format
 * helpers. The Application context is the shared state: it supplies string resources, the locale,
 * the executor used for reverse geocoding, and the context for ErrorMapper and ApiClient. Results
 * arrive only through the callbacks, never as return values.
 */
package app.transport.repository;

import android.app.Application;
import android.graphics.Color;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.transport.common.model.OperationalTime;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStopRoute;
import id.go.evrazo.smartcity.transport.tj.model.TjInfo;
import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.service.Callback;
import app.service.ListCallback;

import network.ResponseCallback;

import app.common3.AddressLookup;

import app.res5.StringIds;

import app.image.options.StyleIds;

import app.feature.FeatureProviders;

import transport.data.ErrorMapper;

import app.transport.api.ApiClient;

import retrofit2.Call;
import retrofit2.Response;

import transport.data2.BrtDetail;
import transport.data2.EstimationInfo;
import transport.data2.FareEstimation;
import transport.data2.JourneyItem;
import transport.data2.SearchData;
import transport.data2.TjStopDetail;

import app.api.model.EstimationResponse;
import app.api.model.HalteRouteResponse;
import app.api.model.NearbyHalteResponse;
import app.api.model.RouteDetailResponse;
import app.api.model.RouteInfoResponse;
import app.api.model.TripDetail;

import service.TransportApi;

public class TransportRepositoryImpl implements TransportRepository {

  /**
   * Kept for the whole life of the repository; enqueued callbacks read strings from it after the
   * request returns, so it has to stay valid until the last response arrives.
   */
  private final Application appContext;
  /**
   * Turns a thrown failure or an unsuccessful response into the message text passed to
   * callback.onError; built once from the same context.
   */
  private final ErrorMapper errorMapper;

  public TransportRepositoryImpl(Application appContext) {
    this.appContext = appContext;
    this.errorMapper = new ErrorMapper(appContext);
  }

  /**
   * Asks ApiClient for a TransportApi each time it is called; no instance is kept in a field, so
   * every load method starts from its own lookup.
   */
  private TransportApi api() {
    return ApiClient.create(appContext, TransportApi.class);
  }

  // ─── Helpers privados ─────────────────────────────────────────────────────

  private int parseColor(String hex) {
    // A missing color falls back to opaque black (ARGB 0xFF000000) instead of failing the mapping
    // of the whole route.
    if (hex == null) return 0xFF000000;
    try {
      // Color.parseColor needs a leading '#', so a bare hex string is prefixed: "1E90FF" becomes
      // "#1E90FF", while "#1E90FF" is passed as is.
      return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    } catch (IllegalArgumentException e) {
      // Text that Color.parseColor rejects also yields opaque black, so one bad color never stops
      // the rest of the list from being mapped.
      return 0xFF000000;
    }
  }

  private String formatDistance(double meters) {
    // Both branches truncate rather than round: 999.9 gives "999m", 1000 gives "1km" and 2999
    // gives "2km".
    if (meters < 1000) return (int) meters + "m";
    return (int) (meters / 1000) + "km";
  }

  private Location parseLocation(String latStr, String lngStr) {
    // Coordinates come as strings; if either is missing the stop keeps a null location instead of
    // a partial one.
    if (latStr == null || lngStr == null) return null;
    try {
      return new Location(Double.parseDouble(latStr), Double.parseDouble(lngStr));
    } catch (NumberFormatException e) {
      // Any coordinate that Double.parseDouble rejects also yields null rather than an exception
      // escaping the response callback.
      return null;
    }
  }

  /**
   * Adds the localized bus-stop prefix to a stop name unless the name already starts with it; null
   * or empty names are returned unchanged.
   */
  private String ensureLabelPrefix(String label) {
    if (label == null || label.isEmpty()) return label;
    Locale locale = FeatureProviders.getLocale(appContext);
    String prefix = appContext.getString(StringIds.busStopPrefix);
    // Only the label is lowercased, using the app's locale, and then compared with the prefix
    // string as the resource gives it; a match means the name already carries the prefix and is
    // returned untouched.
    if (label.toLowerCase(locale).startsWith(prefix)) return label;
    // Otherwise the raw label is inserted into the busStopNameFormat string resource.
    return appContext.getString(StringIds.busStopNameFormat, label);
  }

  // ─── Métodos públicos ─────────────────────────────────────────────────────

  @Override
  public void loadRouteOverview(String query, Callback<SearchData> callback) {
    // Searches stops and routes matching the query in one request and returns both lists together
    // in a SearchData that also carries the query.
    api().getHalteRoutes(query).enqueue(new ResponseCallback<HalteRouteResponse>() {
      @Override
      protected void onSuccess(Call<HalteRouteResponse> c, Response<HalteRouteResponse> r) {
        HalteRouteResponse.HalteRouteData data = r.body().getData();
        SearchData result = new SearchData();
        result.setQuery(query);

        List<TjBusStop> stops = new ArrayList<>();
        result.setBusStopList(stops);
        // Each stop summary becomes a TjBusStop with its proper name, id and parsed location, in
        // the order the server sent them.
        for (HalteRouteResponse.HalteSummary h : data.getHalte()) {
          TjBusStop stop = new TjBusStop();
          stop.setBusStopName(h.getHalteNameProper());
          stop.setBusStopId(h.getHalteId());
          stop.setLocation(parseLocation(h.getLatitude(), h.getLongitude()));
          stops.add(stop);
        }

        List<TjRoute> routes = new ArrayList<>();
        result.setRouteList(routes);
        for (HalteRouteResponse.RouteSummary route : data.getRoute()) {
          TjRoute mappedRoute = new TjRoute();
          mappedRoute.setBrCode(route.getRuteCode());
          mappedRoute.setRouteName(route.getRuteNameProper());
          // Route colors go through parseColor, so a missing or malformed code becomes opaque
          // black rather than an exception.
          mappedRoute.setColorCode(parseColor(route.getColorCode()));
          routes.add(mappedRoute);
        }

        callback.onSuccess(result);
      }

      @Override
      public void onFailure(Call<HalteRouteResponse> c, Throwable t) {
        // A thrown failure, such as a network error, is mapped from the Throwable; a response that
        // arrived but was not a success goes through onError below.
        callback.onError(errorMapper.toErrorMessage(t));
      }

      @Override
      protected void onError(Call<HalteRouteResponse> c, Response<HalteRouteResponse> r) {
        callback.onError(errorMapper.toResponseMessage(r));
      }
    });
  }

  @Override
  public void reverseGeocode(Location location, Callback<String> callback) {
    // Only callback::onSuccess is handed to AddressLookup, so this method never calls onError
    // itself.
    AddressLookup lookup = new AddressLookup(appContext, location, callback::onSuccess);
    // The lookup runs as a task on the feature provider's executor service rather than on the
    // caller's thread; the Future from submit is discarded, so the task cannot be cancelled from
    // here.
    FeatureProviders.getFeatureProvider(appContext).getExecutorService().submit(lookup);
  }

  @Override
  public void loadNearbyStops(Location location, ListCallback<TjBusStop> callback) {
    // Queries stops around the location's latitude and longitude; location must not be null, since
    // its coordinates are read before the request is made.
    api().getNearbyHaltes(location.getLatitude(), location.getLongitude())
        .enqueue(new ResponseCallback<NearbyHalteResponse>() {
          @Override
          public void onFailure(Call<NearbyHalteResponse> c, Throwable t) {
            callback.onError(errorMapper.toErrorMessage(t));
          }

          @Override
          protected void onError(Call<NearbyHalteResponse> c, Response<NearbyHalteResponse> r) {
            callback.onError(errorMapper.toResponseMessage(r));
          }

          @Override
          protected void onSuccess(
              Call<NearbyHalteResponse> c, Response<NearbyHalteResponse> r) {
            List<TjBusStop> result = new ArrayList<>();
            NearbyHalteResponse body = r.body();
            // A missing body or data list is reported with the generic errorMessage string instead
            // of an empty list, so onSuccess with no items means the server really found no stops.
            if (body == null || body.getData() == null) {
              callback.onError(appContext.getString(StyleIds.errorMessage));
              return;
            }
            for (NearbyHalteResponse.NearbyHalte h : body.getData()) {
              TjBusStop stop = new TjBusStop();
              stop.setBusStopId(h.getHalteId());
              stop.setBusStopName(h.getHalteNameProper());
              stop.setLocation(parseLocation(h.getLatitude(), h.getLongitude()));
              // Distance is stored twice, as the raw meters value and as its truncated label from
              // formatDistance; for example, 1500.0 gives "1km".
              stop.setDistanceLabel(formatDistance(h.getDistance()));
              stop.setDistance(h.getDistance());
              result.add(stop);
            }
            callback.onSuccess(result);
          }
        });
  }

  @Override
  public void loadRouteDetail(TjRoute route, Callback<BrtDetail> callback) {
    // The route is looked up by both its code and its name, so both must be set on the TjRoute
    // passed in.
    api().getRouteDetail(route.getBrCode(), route.getRouteName())
        .enqueue(new ResponseCallback<RouteDetailResponse>() {
          @Override
          public void onFailure(Call<RouteDetailResponse> c, Throwable t) {
            callback.onError(errorMapper.toErrorMessage(t));
          }

          @Override
          protected void onError(
              Call<RouteDetailResponse> c, Response<RouteDetailResponse> r) {
            callback.onError(errorMapper.toResponseMessage(r));
          }

          @Override
          protected void onSuccess(
              Call<RouteDetailResponse> c, Response<RouteDetailResponse> r) {
            RouteDetailResponse.RouteDetail data = r.body().getData();
            RouteDetailResponse.OperationalDetail operational = data.getOperational();

            BrtDetail brtDetail = new BrtDetail();
            brtDetail.setName(data.getName());
            brtDetail.setBrCode(data.getBrcode());
            // Day and hour keep both label and value, the status keeps only its value, and price
            // and payment keep only their labels.
            brtDetail.setOperationalDayLabel(operational.getDay().getLabel());
            brtDetail.setOperationalDayValue(operational.getDay().getValue());
            brtDetail.setOperationalHourLabel(operational.getHour().getLabel());
            brtDetail.setOperationalHourValue(operational.getHour().getValue());
            brtDetail.setBrtStatusValue(operational.getBrtStatus().getValue());
            brtDetail.setTariffValue(operational.getPrice().getLabel());
            brtDetail.setPaymentValue(operational.getPayment().getLabel());

            List<JourneyItem> journeyItems = new ArrayList<>();
            brtDetail.setJourneyItemList(journeyItems);
            // Journey stops are copied in server order into JourneyItems carrying trip id, stop
            // id, name, stop type and route code.
            for (RouteDetailResponse.JourneyStop j : data.getJourney()) {
              JourneyItem item = new JourneyItem();
              item.setRouteTripId(j.getRuteTripId());
              item.setBusStopId(j.getHalteId());
              item.setBusStopName(j.getName());
              item.setBustStopType(j.getHalteType());
              item.setRouteCode(j.getRuteCode());
              journeyItems.add(item);
            }

            callback.onSuccess(brtDetail);
          }
        });
  }

  @Override
  public void loadStopSchedule(
      TjBusStopRoute busStopRoute, Callback<EstimationInfo> callback) {
    // Estimates are requested for one stop on one route, keyed by the stop's id and the route's
    // name, so both nested objects must be present.
    api().getStopEstimation(
        busStopRoute.getBusStop().getBusStopId(),
        busStopRoute.getRoute().getRouteName()
    ).enqueue(new ResponseCallback<EstimationResponse>() {
      @Override
      public void onFailure(Call<EstimationResponse> c, Throwable t) {
        callback.onError(errorMapper.toErrorMessage(t));
      }

      @Override
      protected void onError(
          Call<EstimationResponse> c, Response<EstimationResponse> r) {
        callback.onError(errorMapper.toResponseMessage(r));
      }

      @Override
      protected void onSuccess(
          Call<EstimationResponse> c, Response<EstimationResponse> r) {
        EstimationResponse.EstimationData data = r.body().getData();

        EstimationInfo result = new EstimationInfo();
        result.setName(data.getName());
        result.setBrCode(data.getBrcode());

        List<FareEstimation> estimations = new ArrayList<>();
        result.setEstimationList(estimations);
        for (EstimationResponse.EstimationRoute est : data.getRoute()) {
          // Each route estimate is inserted into the estimationFormat string and wrapped in a
          // FareEstimation; the list keeps the server's order and length.
          FareEstimation estimation = new FareEstimation(
              appContext.getString(StringIds.estimationFormat, est.getEstimation())
          );
          estimations.add(estimation);
        }

        callback.onSuccess(result);
      }
    });
  }

  @Override
  public void loadStopDetail(TjBusStop busStop, Callback<TjStopDetail> callback) {
    api().getStopDetail(busStop.getBusStopId())
        .enqueue(new ResponseCallback<RouteInfoResponse>() {
          @Override
          public void onFailure(Call<RouteInfoResponse> c, Throwable t) {
            callback.onError(errorMapper.toErrorMessage(t));
          }

          @Override
          protected void onError(
              Call<RouteInfoResponse> c, Response<RouteInfoResponse> r) {
            callback.onError(errorMapper.toResponseMessage(r));
          }

          @Override
          protected void onSuccess(
              Call<RouteInfoResponse> c, Response<RouteInfoResponse> r) {
            RouteInfoResponse response = r.body();
            // As in loadNearbyStops, an empty body or missing data turns into the generic error
            // message.
            if (response == null || response.getData() == null) {
              callback.onError(appContext.getString(StyleIds.errorMessage));
              return;
            }

            RouteInfoResponse.RouteInfoData data = response.getData();
            RouteInfoResponse.OperationalInfo operational =
                response.getData().getOperational();

            TjStopDetail detail = new TjStopDetail();
            detail.setOperationalDayLabel(operational.getDay().getLabel());
            detail.setOperationalDayValue(operational.getDay().getValue());
            detail.setOperationalStartLabel(operational.getHour().getLabel());
            detail.setOperationalStartValue(operational.getHour().getValue());
            detail.setTariff(operational.getPrice().getLabel());
            detail.setPaymentType(operational.getPayment().getLabel());
            // The stop name goes through ensureLabelPrefix, so a bare name gets the localized stop
            // prefix while one that already starts with it is left as is.
            detail.setBusStopName(ensureLabelPrefix(data.getHalte().getName()));

            List<TjRoute> routeList = new ArrayList<>();
            detail.setRouteList(routeList);
            for (RouteInfoResponse.RouteEstimate route : data.getRoute()) {
              TjRoute mappedRoute = new TjRoute();
              mappedRoute.setRouteName(route.getName());
              mappedRoute.setBrCode(route.getBrcode());
              mappedRoute.setEstimation(route.getEstimation());
              // Each route keeps the raw estimation and also a display label built from the
              // estimationLabelFormat resource, a different format from the one loadStopSchedule
              // uses.
              mappedRoute.setEstimationLabel(
                  appContext.getString(StringIds.estimationLabelFormat, route.getEstimation())
              );
              mappedRoute.setDestination(route.getDestination());
              mappedRoute.setBusNumber(route.getBusNumber());
              mappedRoute.setColorCode(parseColor(route.getColorCode()));
              routeList.add(mappedRoute);
            }

            callback.onSuccess(detail);
          }
        });
  }

  @Override
  public void loadTransportInfo(Callback<TjInfo> callback) {
    api().getTripDetail().enqueue(new ResponseCallback<TripDetail>() {
      @Override
      public void onFailure(Call<TripDetail> c, Throwable t) {
        callback.onError(errorMapper.toErrorMessage(t));
      }

      @Override
      protected void onError(Call<TripDetail> c, Response<TripDetail> r) {
        callback.onError(errorMapper.toResponseMessage(r));
      }

      @Override
      protected void onSuccess(Call<TripDetail> c, Response<TripDetail> r) {
        TripDetail body = r.body();
        // A missing body or tariff section ends the call with the generic error message.
        if (body == null || body.getTariff() == null) {
          callback.onError(appContext.getString(StyleIds.errorMessage));
          return;
        }

        TripDetail.TariffInfo tariff = body.getTariff();
        TripDetail.OperationalHoursInfo operationalHours = body.getOperationalHours();

        TjInfo tjInfo = new TjInfo();
        // The head gives the title and the description.
        tjInfo.setTitle(body.getHead().getTitle());
        tjInfo.setDescription(body.getHead().getDescription());
        tjInfo.setTariffLabel(tariff.getLabel());
        // Only the first tariff value's label is used, so the values array must hold at least one
        // entry; an empty array would throw ArrayIndexOutOfBoundsException inside the callback.
        tjInfo.setTariff(tariff.getValues()[0].getLabel());
        tjInfo.setOperationalTimeLabel(operationalHours.getLabel());

        List<OperationalTime> operationalTimeList = new ArrayList<>();
        for (TripDetail.TripDetailValue val : operationalHours.getValues()) {
          String label = val.getLabel();
          String value = val.getValue();
          // When a time entry's label and value carry the same text, the value is set to null so
          // the entry holds that text only once: ("Daily", "Daily") becomes ("Daily", null), while
          // ("Mon-Fri", "05:00-22:00") is kept whole.
          if (label != null && label.equals(value)) value = null;
          operationalTimeList.add(new OperationalTime(label, value));
        }
        tjInfo.setOperationalTimes(operationalTimeList);

        callback.onSuccess(tjInfo);
      }
    });
  }
}
