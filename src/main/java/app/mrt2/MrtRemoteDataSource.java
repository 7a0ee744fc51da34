/*
 * Fetches MRT data through MrtApiService as enqueued Retrofit calls and maps the response models
 * into the app's MRT models, reporting each result through the caller's Callback. Most public
 * methods enqueue one request. getUpRoutes chains two: it loads the "up" station list, and only
 * after that succeeds it loads the "down" list, then emits both as one MrtRoute. Failures reach
 * onError as one of three things: a fallback string for empty bodies, a message mapped from the
 * error response, or a message mapped from the thrown error. Times of the form HH:mm:ss are
 * shortened to HH:mm through the shared timePattern.
 */
package app.mrt2;

import static app.res5.StringIds.TRANSPORT_DATA_FALLBACK_ERROR_MESSAGE;
import static app.feature.FeatureProviders.getLocale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import app.common.callback.Consumer;
import app.image.options.StyleIds;
import app.mrt.DirectionSchedule;
import app.mrt.JourneyStop;
import app.mrt.MrtStationList;
import app.mrt.ScheduleTime;
import app.mrt.StationSchedule;
import app.mrt.TrainJourney;
import app.mrt.api.MrtApiService;
import app.service.Callback;
import app.transport.api.ApiClient;

import id.go.evrazo.smartcity.transport.common.model.Direction;
import id.go.evrazo.smartcity.transport.common.model.OperationalTime;
import id.go.evrazo.smartcity.transport.mrt.model.MrtInfo;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRoute;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRouteItem;
import id.go.evrazo.smartcity.transport.mrt.model.MrtRouteList;
import id.go.evrazo.smartcity.transport.mrt.model.MrtStation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import train.schedule.model.JourneyResponse;
import train.schedule.model.ScheduleResponse;
import train.schedule.model.StationInfo;
import train.schedule.model.StationListResponse;

import transport.data.ErrorMapper;

public class MrtRemoteDataSource implements MrtDataSource {

  private static final Logger LOG = LoggerFactory.getLogger(MrtRemoteDataSource.class);

  private final Application application;
  /**
   * Gives the full weekday name, a two-digit day, a short month name and the year, in the locale
   * read from the application at construction; only getMrtInfo uses it, to stamp the current date.
   */
  private final SimpleDateFormat dateFormat;
  /**
   * Accepts only exactly two-digit hour, minute and second fields; group 1 keeps the "HH:mm" part.
   */
  private final Pattern timePattern;
  /**
   * Used with matches(), so the whole route name must be a word, a space, a word, a hyphen and a
   * final word; group 1 captures that final word, e.g. "ab cd-XY" gives "XY", while "ab cd-XY z"
   * does not match.
   */
  private final Pattern routeNamePattern;
  private final ErrorMapper errorHandler;

  public MrtRemoteDataSource(final Application application) {
    this.timePattern = Pattern.compile("^(\\d{2}:\\d{2}):\\d{2}$");
    this.routeNamePattern = Pattern.compile("^\\w+ \\w+-(\\w+)");
    this.application = application;
    this.errorHandler = new ErrorMapper(application);
    final Locale locale = getLocale(application);
    this.dateFormat = new SimpleDateFormat("EEEE, dd MMM yyyy", locale);
  }

  /**
   * Builds the service through ApiClient on every request; no instance is kept in a field.
   */
  private MrtApiService api() {
    return ApiClient.create(application, MrtApiService.class);
  }

  /**
   * "12:30:45" becomes "12:30"; any string that doesn't fit timePattern, such as "9:30:00" or
   * "12:30", is returned unchanged.
   */
  private String trimSeconds(final String time) {
    final Matcher matcher = timePattern.matcher(time);
    return matcher.matches() ? matcher.group(1) : time;
  }

  /**
   * Loads the stations for one direction; the callback is used only for errors, while a successful
   * result goes to the consumer, so the caller chooses the next step.
   */
  private void loadRouteList(final String direction,
      final Callback<MrtRouteList> callback,
      final Consumer<MrtRouteItem> consumer) {

    api().getStationsByDirection(direction).enqueue(new ResponseCallback<StationListResponse>() {
      @Override
      protected void onSuccess(final Call<StationListResponse> call,
          final Response<StationListResponse> response) {

        final StationListResponse data = response.body();

        // The empty-array check matters because toRouteItem reads the first and last elements and
        // would throw on an empty array.
        if (data == null || data.getData() == null || data.getData().length == 0) {
          callback.onError(application.getString(TRANSPORT_DATA_FALLBACK_ERROR_MESSAGE));
        } else {
          consumer.accept(toRouteItem(data));
        }
      }

      @Override
      protected void onError(final Call<StationListResponse> call,
          final Response<StationListResponse> response) {

        callback.onError(errorHandler.toResponseMessage(response));
      }

      @Override
      public void onFailure(Call<StationListResponse> call, Throwable t) {
        callback.onError(errorHandler.toErrorMessage(t));
      }
    });
  }

  /**
   * Always produces a single-route list marked Direction.UP, which holds both the up and down
   * items.
   */
  private static void emitRoute(final MrtRouteItem up,
      final Callback<MrtRouteList> callback,
      final MrtRouteItem down) {

    final MrtRoute mrtRoute = new MrtRoute();
    mrtRoute.setUp(up);
    mrtRoute.setDown(down);
    mrtRoute.setDirection(Direction.UP);

    final MrtRouteList mrtRouteList = new MrtRouteList();
    mrtRouteList.setRoutes(Collections.singletonList(mrtRoute));
    callback.onSuccess(mrtRouteList);
  }

  /**
   * Second step of getUpRoutes; if the down request fails, its error goes to the same callback and
   * the loaded up item is dropped, so the caller gets one outcome either way.
   */
  private void pairDownRoute(final Callback<MrtRouteList> callback, final MrtRouteItem up) {
    loadRouteList("down", callback, down -> emitRoute(up, callback, down));
  }

  /**
   * A null stop list leaves the ScheduleTime's journey unset rather than empty.
   */
  private void copyStops(final ScheduleTime time, final ScheduleResponse.StopList stops) {

    if (stops == null) {
      return;
    }

    final ScheduleResponse.StopTime[] stopTimes = stops.getDetail();
    final List<JourneyStop> journeyStops = new ArrayList<>();

    // schedule train stop time
    for (int i = 0, size = stopTimes.length; i < size; i++) {
      final ScheduleResponse.StopTime stopTime = stopTimes[i];
      final JourneyStop journeyStop = new JourneyStop();

      journeyStop.setStationName(stopTime.getStationNameAlias());
      journeyStop.setStationCode(stopTime.getStationCode());

      // departure time for every stop except the last one, which uses arrival time
      final String depTime = i < (size - 1) ? stopTime.getDepartureTime() : stopTime.getArrivalTime();
      journeyStop.setArrivalTime(trimSeconds(depTime));

      journeyStops.add(journeyStop);
    }

    time.setJourney(journeyStops);
  }

  /**
   * Needs a non-empty station array, which loadRouteList ensures; stations take the name alias,
   * while the from/to labels take getName of the first and last entries.
   */
  private MrtRouteItem toRouteItem(final StationListResponse response) {
    final StationListResponse.Station[] data = response.getData();
    final List<MrtStation> stations = new ArrayList<>();

    // map to stations model
    for (final StationListResponse.Station stasiun : data) {
      final MrtStation station = new MrtStation(stasiun.getId(), stasiun.getCode(), stasiun.getNameAlias());
      stations.add(station);
    }

    // add route start & end station
    final String from = data[0].getName();
    final String to = data[data.length - 1].getName();
    return new MrtRouteItem("M", from, to, stations);
  }

  /**
   * Only the response data was null-checked by the caller; the schedule object and both direction
   * arrays are read as they come.
   */
  private void emitStationInfo(final MrtStation station, final ScheduleResponse response,
      final Callback<StationSchedule> callback) {

    final ScheduleResponse.ScheduleData scheduleData = response.getData();
    final ScheduleResponse.Schedule schedule = scheduleData.getSchedule();

    // build from-to schedule
    final DirectionSchedule up =
        buildDirection(station, schedule.getUp(), schedule.getUpMeta());
    final DirectionSchedule down =
        buildDirection(station, schedule.getDown(), schedule.getDownMeta());

    final StationSchedule stationSchedule = new StationSchedule();
    stationSchedule.setStationId(scheduleData.getStationId());
    stationSchedule.setStationName(scheduleData.getStationName());
    stationSchedule.setUp(up);
    stationSchedule.setDown(down);

    callback.onSuccess(stationSchedule);
  }

  /**
   * Builds one direction's list in response order; each entry carries its train id, a shortened
   * time and, when present, its stop list.
   */
  private DirectionSchedule buildDirection(final MrtStation currentStation,
      final ScheduleResponse.TrainSchedule[] trainSchedules, final ScheduleResponse.TrainInfo route) {

    final List<ScheduleTime> scheduleTimes = new ArrayList<>();

    // parse all schedules
    for (final ScheduleResponse.TrainSchedule trainSchedule : trainSchedules) {
      final ScheduleTime scheduleTime = new ScheduleTime();
      scheduleTime.setTrainId(trainSchedule.getTrainId());

      // ruteName contain station code
      final String ruteName = trainSchedule.getRuteName();
      final Matcher matcher = routeNamePattern.matcher(ruteName);
      final String timeStr;

      // get arrival or departure time, depend on station
      if (matcher.matches() && currentStation.getCode().equals(matcher.group(1))) {
        timeStr = trainSchedule.getArrivalTime();
      } else {
        timeStr = trainSchedule.getDepartureTime();
      }

      // remove seconds from time string
      scheduleTime.setTime(trimSeconds(timeStr));
      copyStops(scheduleTime, trainSchedule.getJourney());
      scheduleTimes.add(scheduleTime);
    }

    final DirectionSchedule schedule = new DirectionSchedule();
    schedule.setSchedule(scheduleTimes);

    // When the metadata has no route, from and to stay unset.
    final ScheduleResponse.Route rute = route.getRute();

    if (rute != null) {
      // add from/to
      schedule.setFrom(rute.getStartStation());
      schedule.setTo(rute.getDestStation());
    }

    return schedule;
  }

  @Override
  public void getRoute(final String journeyId, final Callback<TrainJourney> callback) {

    api().getJourney(journeyId).enqueue(new ResponseCallback<JourneyResponse>() {
      @Override
      protected void onSuccess(final Call<JourneyResponse> call,
          final Response<JourneyResponse> response) {

        final List<JourneyStop> journeyStops = new ArrayList<>();
        final JourneyResponse data = response.body();

        // An empty detail array passes this check and succeeds with an empty journey.
        if (data == null || data.getData() == null || data.getData().getJourneyDetail() == null) {
          callback.onError(application.getString(TRANSPORT_DATA_FALLBACK_ERROR_MESSAGE));

        } else {
          final JourneyResponse.JourneyDetail[] journeyDetails = data.getData().getJourneyDetail();

          for (int i = 0, size = journeyDetails.length; i < size; i++) {

            final JourneyResponse.JourneyDetail detail = journeyDetails[i];
            // for last station, use arrival time instead
            final String time = i < (size - 1) ? detail.getDepartureTime() : detail.getArrivalTime();
            final JourneyStop journeyStop =
                new JourneyStop(detail.getStationCode(), detail.getStationNameAlias(), trimSeconds(time));

            journeyStops.add(journeyStop);
          }

          final TrainJourney trainJourney = new TrainJourney();
          trainJourney.setTrainId(journeyId);
          trainJourney.setJourney(journeyStops);
          callback.onSuccess(trainJourney);
        }
      }

      @Override
      protected void onError(final Call<JourneyResponse> call,
          final Response<JourneyResponse> response) {

        callback.onError(errorHandler.toResponseMessage(response));
      }

      @Override
      public void onFailure(Call<JourneyResponse> call, Throwable t) {
        callback.onError(errorHandler.toErrorMessage(t));
      }
    });
  }

  @Override
  public void getStationInfo(final MrtStation station, final Callback<StationSchedule> callback) {

    api().getSchedule(station.getId()).enqueue(new ResponseCallback<ScheduleResponse>() {
      @Override
      protected void onSuccess(final Call<ScheduleResponse> call,
          final Response<ScheduleResponse> response) {

        final ScheduleResponse data = response.body();

        if (data == null || data.getData() == null) {
          callback.onError(application.getString(TRANSPORT_DATA_FALLBACK_ERROR_MESSAGE));
        } else {
          emitStationInfo(station, data, callback);
        }
      }

      @Override
      public void onFailure(Call<ScheduleResponse> call, Throwable t) {
        callback.onError(errorHandler.toErrorMessage(t));
      }

      @Override
      protected void onError(final Call<ScheduleResponse> call,
          final Response<ScheduleResponse> response) {

        callback.onError(errorHandler.toResponseMessage(response));
      }

    });
  }

  @Override
  public void getUpRoutes(final Callback<MrtRouteList> callback) {
    loadRouteList("up", callback, up -> pairDownRoute(callback, up));
  }

  @Override
  public void getStations(final String query, final Callback<MrtStationList> callback) {

    api().searchStations(query).enqueue(new ResponseCallback<StationListResponse>() {
      @Override
      protected void onSuccess(final Call<StationListResponse> call,
          final Response<StationListResponse> response) {

        final StationListResponse data = response.body();

        if (data != null) {
          final List<MrtStation> mrtStations = new ArrayList<>();

          // map to common model
          for (final StationListResponse.Station stasiun : data.getData()) {
            final MrtStation mrtStation =
                new MrtStation(stasiun.getId(), stasiun.getCode(), stasiun.getNameAlias());

            mrtStations.add(mrtStation);
          }

          final MrtStationList mrtStationList = new MrtStationList(mrtStations);
          callback.onSuccess(mrtStationList);

        } else {
          callback.onError(application.getString(StyleIds.NO_DATA_MESSAGE));
        }
      }

      @Override
      protected void onError(final Call<StationListResponse> call,
          final Response<StationListResponse> response) {

        callback.onError(errorHandler.toResponseMessage(response));
      }

      @Override
      public void onFailure(Call<StationListResponse> call, Throwable t) {
        callback.onError(errorHandler.toErrorMessage(t));
      }
    });
  }

  @Override
  public void getMrtInfo(final Callback<MrtInfo> callback) {
    api().getMeta().enqueue(new ResponseCallback<StationInfo>() {
      @Override
      protected void onSuccess(final Call<StationInfo> call, final Response<StationInfo> response) {
        // map model
        final StationInfo stationInfo = response.body();
        final StationInfo.Tariff tariff = stationInfo.getTariff();
        final StationInfo.OperationalHours operationalHours = stationInfo.getOperationalHours();

        final MrtInfo info = new MrtInfo();
        // title
        info.setTitle(stationInfo.getHead().getTitle());
        // detail short description
        info.setDescription(stationInfo.getHead().getDescription());

        // tariff
        info.setTariffLabel(tariff.getLabel());
        // Only the first tariff value's label is kept.
        info.setTariff(tariff.getValues()[0].getLabel());

        // operational time
        info.setOperationalTimeLabel(operationalHours.getLabel());

        // fill current date
        info.setDate(dateFormat.format(new Date()));

        // map operational time
        final List<OperationalTime> times = new ArrayList<>();
        final StationInfo.LabeledValue[] values = operationalHours.getValues();

        // Each labeled value becomes one OperationalTime, keeping response order.
        for (final StationInfo.LabeledValue value : values) {
          times.add(new OperationalTime(value.getLabel(), value.getValue()));
        }

        info.setOperationalTimes(times);
        callback.onSuccess(info);
      }

      @Override
      protected void onError(final Call<StationInfo> call, final Response<StationInfo> response) {
        callback.onError(errorHandler.toResponseMessage(response));
      }

      @Override
      public void onFailure(Call<StationInfo> call, Throwable t) {
        callback.onError(errorHandler.toErrorMessage(t));
      }
    });
  }
}
