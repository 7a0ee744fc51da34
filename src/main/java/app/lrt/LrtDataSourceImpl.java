/*
 * Implements the light-rail data source over a Retrofit API. Each public method enqueues one
 * asynchronous call and overrides three ResponseCallback handlers: failure, error response and
 * success. Failures and error responses become messages through ErrorMapper, while successful
 * bodies are mapped by private helpers into the app's stop, station, schedule, route and info
 * models before reaching the caller's callback. Station names pass through TextFormatter, and
 * times lose their seconds through trimToTime. The only state shared between calls is the
 * locale-bound date formatter, the error mapper and the time pattern.
 */
package app.lrt;

import android.app.Application;

import id.go.evrazo.smartcity.transport.common.model.OperationalTime;
import id.go.evrazo.smartcity.transport.lrt.model.LrtInfo;
import id.go.evrazo.smartcity.transport.lrt.model.LrtRoute;
import id.go.evrazo.smartcity.transport.lrt.model.LrtRouteList;
import id.go.evrazo.smartcity.transport.lrt.model.LrtStation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common3.TextFormatter;

import app.feature.FeatureProviders;

import app.image.options.StyleIds;

import app.lrt.model.SearchResponse;
import app.lrt.model.SearchStationResult;
import app.lrt.model.StationSchedule;
import app.lrt.model.ScheduleEntry;
import app.lrt.model.StopTime;

import app.res5.StringIds;

import app.service.Callback;

import app.timetable.JourneyResponse;
import app.timetable.ScheduleResponse;
import app.timetable.StationInfo;
import app.timetable.StationResponse;

import app.transport.api.ApiClient;

import lrt.api.LrtApi;

import network.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

import transport.data.ErrorMapper;

public class LrtDataSourceImpl implements LrtDataSource {

    /**
     * Formats the current date for getInfo as full weekday, two-digit day, short month and
     * four-digit year, using the app locale from FeatureProviders rather than the device default.
     */
    private final SimpleDateFormat dateFormat;
    private final Application application;
    private final ErrorMapper errorMapper;
    /**
     * Requires exactly two digits for each of hours, minutes and seconds and captures only the
     * hours and minutes: "08:15:30" gives "08:15", while "8:15:30" or "08:15" do not match and are
     * kept unchanged.
     */
    private final Pattern TIME_PATTERN =
            Pattern.compile("^(\\d{2}:\\d{2}):\\d{2}$");

    public LrtDataSourceImpl(Application application) {
        this.application = application;
        Locale locale = FeatureProviders.getLocale(application);
        dateFormat = new SimpleDateFormat("EEEE, dd MMM yyyy", locale);
        errorMapper = new ErrorMapper(application);
    }

    /**
     * Asks ApiClient for an LrtApi client with the application on every request instead of holding
     * one in a field.
     */
    private LrtApi api() {
        return ApiClient.create(application, LrtApi.class);
    }

    // Drops the seconds from an HH:mm:ss time, other values are returned unchanged
    private String trimToTime(String value) {
        // matches() must fit the whole string, so a value with a date prefix or trailing text
        // passes through as is; the value must not be null, since Pattern.matcher rejects null.
        Matcher matcher = TIME_PATTERN.matcher(value);
        return matcher.matches() ? matcher.group(1) : value;
    }

    /**
     * Builds one SearchResponse for a journey with one StopTime per stop, in response order, each
     * holding the station code, the formatted name and an HH:mm time; an empty stop array gives an
     * empty list.
     */
    private SearchResponse toSchedule(String journeyId, JourneyResponse response) {
        JourneyResponse.JourneyStop[] journeyStops = response.getData().getJourneyDetail();
        // i counts the stops visited so far, so the pre-increment marks the final one: with 3
        // stops, ++i yields 1, 2 and 3, and only the third equals n.
        int i = 0, n = journeyStops.length;
        List<StopTime> stops = new ArrayList<>();
        for (JourneyResponse.JourneyStop stop : journeyStops) {
            // The last stop shows its arrival time, all others their departure time
            boolean isLast = ++i == n;
            String time = isLast
                    ? stop.getArrivalTime() : stop.getDepartureTime();

            StopTime stopTime = new StopTime(stop.getStationCodeAfc(),
                    TextFormatter.format(stop.getStationNameAlias()),
                    trimToTime(time));
            stops.add(stopTime);
        }
        SearchResponse schedule = new SearchResponse();
        schedule.setJourneyCode(journeyId);
        schedule.setStops(stops);
        return schedule;
    }

    /**
     * Turns the full station list into a single route coded "S" that runs from the first station
     * to the last, with every station added to its schedules in order. The array must not be
     * empty, because data[0] and data[length - 1] are read; getRoutes checks this before calling.
     */
    private LrtRouteList toRouteList(StationResponse response) {
        StationResponse.StationItem[] data = response.getData();
        LrtRoute route = new LrtRoute();
        route.setCode("S");
        route.setFrom(TextFormatter.format(data[0].getNameAlias()));
        route.setTo(TextFormatter.format(data[data.length - 1].getNameAlias()));

        List<LrtStation> stations = new ArrayList<>();
        for (StationResponse.StationItem item : data) {
            LrtStation schedule = new LrtStation();
            schedule.setStationId(item.getCodeAfc());
            schedule.setName(TextFormatter.format(item.getNameAlias()));
            stations.add(schedule);
        }

        route.setSchedules(stations);
        LrtRouteList result = new LrtRouteList();
        result.setRoutes(Collections.singletonList(route));
        return result;
    }

    /**
     * Maps one station's schedule: each entry keeps its train id and an HH:mm departure time, and
     * the route summary's start and destination become from and to. The name comes from the passed
     * station, while the code comes from the response.
     */
    private StationSchedule toStationDetail(LrtStation station, ScheduleResponse response, Callback<StationSchedule> callback) {
        ScheduleResponse.ScheduleData scheduleData = response.getData();
        ScheduleResponse.ScheduleEntry[] data = scheduleData.getSchedule();

        List<ScheduleEntry> schedules = new ArrayList<>();
        for (ScheduleResponse.ScheduleEntry item : data) {
            ScheduleEntry schedule = new ScheduleEntry();
            schedule.setDepartureTime(trimToTime(item.getDepartureTime()));
            schedule.setTrainId(item.getTrainId());
            schedules.add(schedule);
        }

        ScheduleResponse.RouteSummary routeSummary = scheduleData.getRute();
        StationSchedule stationSchedule = new StationSchedule();
        stationSchedule.setStationCode(scheduleData.getStationCodeAfc());
        stationSchedule.setStationName(station.getName());
        stationSchedule.setFrom(TextFormatter.format(routeSummary.getStartStation()));
        stationSchedule.setTo(TextFormatter.format(routeSummary.getDestStation()));
        stationSchedule.setSchedules(schedules);
        return stationSchedule;
    }

    @Override
    public void getSchedule(String journeyId, Callback<SearchResponse> callback) {
        api().getJourney(journeyId).enqueue(new ResponseCallback<JourneyResponse>() {
            @Override
            public void onFailure(Call<JourneyResponse> call, Throwable throwable) {
                // Retrofit calls onFailure when the call did not complete, for example on a
                // network error, so the message is derived from the throwable; error responses are
                // handled below from the response.
                callback.onError(errorMapper.toErrorMessage(throwable));
            }

            @Override
            protected void onError(Call<JourneyResponse> call, Response<JourneyResponse> response) {
                callback.onError(errorMapper.toResponseMessage(response));
            }

            @Override
            protected void onSuccess(Call<JourneyResponse> call, Response<JourneyResponse> response) {
                JourneyResponse body = response.body();
                // The requested journeyId, not a value from the body, becomes the journey code of
                // the result.
                SearchResponse linesBySearch = toSchedule(journeyId, body);
                callback.onSuccess(linesBySearch);
            }
        });

    }

    @Override
    public void getStations(String keyword, Callback<SearchStationResult> callback) {
        // Searches stations whose results feed a SearchStationResult with one LrtStation per
        // returned item, keeping the response order.
        api().searchStations(keyword).enqueue(new ResponseCallback<StationResponse>() {
            @Override
            public void onFailure(Call<StationResponse> call, Throwable throwable) {
                callback.onError(errorMapper.toErrorMessage(throwable));
            }

            @Override
            protected void onError(Call<StationResponse> call, Response<StationResponse> response) {
                callback.onError(errorMapper.toResponseMessage(response));
            }

            @Override
            protected void onSuccess(Call<StationResponse> call, Response<StationResponse> response) {
                StationResponse body = response.body();
                StationResponse.StationItem[] data = body.getData();

                // A missing array is reported as a no-data error, while an empty array still
                // succeeds with an empty station list.
                if (data == null) {
                    callback.onError(application.getString(StyleIds.NO_DATA));
                    return;
                }

                List<LrtStation> stations = new ArrayList<>();
                for (StationResponse.StationItem item : data) {
                    stations.add(new LrtStation(
                            item.getCodeAfc(),
                            TextFormatter.format(item.getNameAlias())
                    ));
                }
                SearchStationResult linesBySearch = new SearchStationResult();
                linesBySearch.setStations(stations);
                callback.onSuccess(linesBySearch);
            }
        });
    }

    @Override
    public void getStationDetail(LrtStation station, Callback<StationSchedule> callback) {
        // The station's id is the key sent to the schedule endpoint; the station itself is kept
        // for its display name.
        api().getSchedule(station.getStationId()).enqueue(new ResponseCallback<ScheduleResponse>() {
            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable throwable) {
                callback.onError(errorMapper.toErrorMessage(throwable));
            }

            @Override
            protected void onError(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                callback.onError(errorMapper.toResponseMessage(response));
            }

            @Override
            protected void onSuccess(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                ScheduleResponse body = response.body();
                // A missing body is reported as no data instead of being mapped.
                if (body == null) {
                    callback.onError(application.getString(StyleIds.NO_DATA));
                    return;
                }
                StationSchedule stationSchedule = toStationDetail(station, body, callback);
                callback.onSuccess(stationSchedule);
            }
        });
    }

    @Override
    public void getRoutes(Callback<LrtRouteList> callback) {
        // Loads every station and turns the list into the single route built by toRouteList.
        api().getStations().enqueue(new ResponseCallback<StationResponse>() {
            @Override
            public void onFailure(Call<StationResponse> call, Throwable throwable) {
                callback.onError(errorMapper.toErrorMessage(throwable));
            }

            @Override
            protected void onError(Call<StationResponse> call, Response<StationResponse> response) {
                callback.onError(errorMapper.toResponseMessage(response));
            }

            @Override
            protected void onSuccess(Call<StationResponse> call, Response<StationResponse> response) {
                StationResponse metadata = response.body();
                // A missing body, a missing array or an empty array all end as a no-data error,
                // which also keeps toRouteList from reading data[0] of an empty array.
                if (metadata == null || metadata.getData() == null || metadata.getData().length == 0) {
                    callback.onError(application.getString(StringIds.NO_DATA));
                    return;
                }

                LrtRouteList lrtRouteList = toRouteList(metadata);
                callback.onSuccess(lrtRouteList);
            }
        });
    }

    @Override
    public void getInfo(Callback<LrtInfo> callback) {
        // Loads metadata and copies the header, the tariff and the operational hours into one
        // LrtInfo.
        api().getMetadata().enqueue(new ResponseCallback<StationInfo>() {
            @Override
            public void onFailure(Call<StationInfo> call, Throwable throwable) {
                callback.onError(errorMapper.toErrorMessage(throwable));
            }

            @Override
            protected void onError(Call<StationInfo> call, Response<StationInfo> response) {
                callback.onError(errorMapper.toResponseMessage(response));
            }

            @Override
            protected void onSuccess(Call<StationInfo> call, Response<StationInfo> response) {
                StationInfo metadata = response.body();
                StationInfo.TariffInfo tariff = metadata.getTariff();
                StationInfo.OperationalHours operationalTime = metadata.getOperationalHours();

                LrtInfo lrtInfo = new LrtInfo();
                lrtInfo.setTitle(metadata.getHead().getTitle());
                lrtInfo.setDescription(metadata.getHead().getDescription());
                lrtInfo.setTariffLabel(tariff.getLabel());
                // Only the label of the first tariff value is shown as the tariff.
                lrtInfo.setTariff(tariff.getValues()[0].getLabel());
                lrtInfo.setOperationalTimeLabel(operationalTime.getLabel());
                // The date shown is the device's current date at the moment the response arrives,
                // not a value from the response.
                lrtInfo.setDate(dateFormat.format(new Date()));

                // Each operational-hours item becomes one label and value pair, in response order.
                List<OperationalTime> operationalTimes = new ArrayList<>();
                StationInfo.InfoItem[] values = operationalTime.getValues();
                for (StationInfo.InfoItem value : values) {
                    operationalTimes.add(new OperationalTime(value.getLabel(), value.getValue()));
                }

                lrtInfo.setOperationalTimes(operationalTimes);
                callback.onSuccess(lrtInfo);
            }
        });
    }

}
