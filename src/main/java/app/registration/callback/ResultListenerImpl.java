/*
 * Supplies two lists to ResultListener callers. onFirstResult reads the grading table from a
 * bundled resource on the executor and posts it through the handler. onSecondResult fetches
 * station readings over HTTP. On success it moves to the executor, pairs the readings with the
 * bundled station list, builds six pollutant measurements per station and grades each with the
 * table. The HTTP error branches call the callback directly rather than through the handler.
 */
package app.registration.callback;

import android.app.Application;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import airquality.AirQualityAssessment;
import airquality.AirQualityReport;
import airquality.Measurement;

import app.feature.FeatureProvider;
import app.feature.FeatureProviders;
import app.service.ListCallback;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.GsonFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.ispu.apiservice.IspuService;
import app.ispu.model.IspuRegion;
import id.go.evrazo.smartcity.jaki.ispu.model.rest.IspuRegionResponse;
import id.go.evrazo.smartcity.jaki.ispu.model.rest.IspuResponse;
import id.go.evrazo.smartcity.jaki.ispu.model.rest.IspuValue;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Air quality source: the first result is the grading table from the bundled range file, the
 * second the latest readings of the stations in the bundled location file, graded by that table.
 * Files are read and readings graded off the main thread; callbacks run on the main thread.
 */
public class ResultListenerImpl implements ResultListener {

    private static final Logger LOG = LoggerFactory.getLogger(ResultListenerImpl.class);

    private final Application application;
    private final Gson gson;
    private final ErrorResponseDecoder decoder;
    /**
     * Executor and handler come from the shared FeatureProvider. Tasks run on the executor and
     * hand their results back through handler.post instead of calling the callback themselves.
     */
    private final ExecutorService executor;
    private final Handler handler;

    public ResultListenerImpl(Application application) {
        this.application = application;
        this.gson = GsonFactory.createGson();
        // An empty map is passed to the decoder, which turns Retrofit failures into display text
        // in onFailure.
        this.decoder = new ErrorResponseDecoder(application, Collections.emptyMap());
        FeatureProvider provider = FeatureProviders.getFeatureProvider(application);
        this.executor = provider.getExecutorService();
        this.handler = provider.getHandler();
    }

    /** The range file under "data". */
    private static class TableResponse {
        /**
         * Filled by Gson from the file's top-level data array.
         */
        private List<AirQualityAssessment> data;
    }

    /**
     * Read afresh on every call, both for onFirstResult and for each grading pass.
     * Try-with-resources closes the raw stream even when parsing throws.
     */
    private List<AirQualityAssessment> loadTable() throws IOException {
        try (Reader reader = new InputStreamReader(
                application.getResources().openRawResource(R.raw.ispu_range), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, TableResponse.class).data;
        }
    }

    /**
     * The station list decides both which stations appear in the reports and in what order.
     */
    private List<IspuRegion> loadRegions() throws IOException {
        try (Reader reader = new InputStreamReader(
                application.getResources().openRawResource(R.raw.ispu_location), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, IspuRegionResponse.class).getData();
        }
    }

    @Override
    public void onFirstResult(ListCallback<AirQualityAssessment> callback) {
        // The resource read runs off the calling thread, and both outcomes are posted to the
        // handler.
        executor.execute(() -> {
            try {
                List<AirQualityAssessment> table = loadTable();
                handler.post(() -> callback.onSuccess(table));
            } catch (IOException | JsonParseException ex) {
                LOG.debug("Failed to read the range file", ex);
                // The message is built on the worker before posting. It formats error_internal
                // with the exception's simple class name, for example JsonSyntaxException for a
                // malformed file.
                String message = application.getString(R.string.error_internal, ex.getClass().getSimpleName());
                handler.post(() -> callback.onError(message));
            }
        });
    }

    @Override
    public void onSecondResult(ListCallback<AirQualityReport> callback) {
        // A new basic-auth service is built on every call, against the base address from the
        // ispu_url string.
        IspuService service = NetworkServiceFactory.createBasicAuthService(
                application.getString(R.string.ispu_url), "API_USERNAME", "API_PASSWORD", IspuService.class);
        service.getList().enqueue(new SimpleCallback<IspuResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<IspuResponse> call, Response<IspuResponse> response) {
                IspuResponse body = response.body();
                // Three outcomes. Data present goes to grading. Data missing but with both an
                // error code and a description gives the ISPU error text. Anything else, such as a
                // null body or an error code without a description, gives the unexpected-response
                // text.
                List<IspuValue> data = body != null ? body.getData() : null;
                if (data != null) {
                    // Grading reads two resources and parses dates, so it is moved onto the
                    // executor.
                    executor.execute(() -> grade(data, callback));
                } else if (body != null && body.getErrorCode() != null && body.getErrorDescription() != null) {
                    callback.onError(application.getString(R.string.error_ispu_error));
                } else {
                    callback.onError(application.getString(R.string.error_unexpected_response));
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<IspuResponse> call, Response<IspuResponse> response) {
                // A non-success status is formatted into the message, for example 503 fills
                // error_non_200_response with 503.
                callback.onError(application.getString(R.string.error_non_200_response, response.code()));
            }

            @Override
            public void onFailure(Call<IspuResponse> call, Throwable throwable) {
                // Transport failures such as no connection or a timeout reach here, and the
                // decoder supplies the text.
                callback.onError(decoder.getMessageFromRetrofitException(throwable));
            }
        });
    }

    private void grade(List<IspuValue> data, ListCallback<AirQualityReport> callback) {
        try {
            List<AirQualityAssessment> table = loadTable();
            // The pattern is date, space, 24-hour time with seconds and a fraction. A new parser
            // per pass keeps it confined to this task.
            SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.ENGLISH);
            List<AirQualityReport> reports = new ArrayList<>();
            // The location file's order; stations without a reading are left out.
            for (IspuRegion region : loadRegions()) {
                // For each station, the first reading with the same station id is used and the
                // break skips any later duplicate. Readings for stations missing from the location
                // file are dropped. The cost is stations times readings comparisons, for example 5
                // stations and 20 readings give up to 100.
                for (IspuValue value : data) {
                    if (region.getStationId().equals(value.getStationId())) {
                        reports.add(toReport(value, region, table, dateParser));
                        break;
                    }
                }
            }
            if (reports.isEmpty()) {
                // No known station has a reading: there is nothing to show or select.
                String message = application.getString(R.string.label_ispu_no_data);
                handler.post(() -> callback.onError(message));
                return;
            }
            handler.post(() -> callback.onSuccess(reports));
        } catch (IOException | JsonParseException ex) {
            String message = application.getString(R.string.error_internal, ex.getClass().getSimpleName());
            handler.post(() -> callback.onError(message));
        } catch (ParseException ex) {
            String message = application.getString(R.string.error_unexpected_response);
            handler.post(() -> callback.onError(message));
        }
    }

    /**
     * Time, station id and location name come from the reading, while short name, region and
     * location come from the location file entry.
     */
    private AirQualityReport toReport(IspuValue value, IspuRegion region, List<AirQualityAssessment> table,
                                      SimpleDateFormat dateParser) throws ParseException {
        AirQualityReport report = new AirQualityReport();
        report.setDate(dateParser.parse(value.getDateTime()));
        report.setStationId(value.getStationId());
        report.setLocationName(value.getLocationName());
        report.setLocationShortName(region.getLocationShortName());
        report.setLocationRegion(region.getLocationRegion());
        report.setLocation(region.getLocation());
        List<Measurement> measurements = new ArrayList<>();
        // The six pollutants are always added in this fixed order, with third arguments 0 to 5.
        measurements.add(new Measurement("PM10", value.getPm10(), 0));
        measurements.add(new Measurement("SO2", value.getSo2(), 1));
        measurements.add(new Measurement("CO", value.getCo(), 2));
        measurements.add(new Measurement("O3", value.getO3(), 3));
        measurements.add(new Measurement("NO2", value.getNo2(), 4));
        measurements.add(new Measurement("PM2,5", value.getPm25(), 5));
        for (Measurement measurement : measurements) {
            // Every value is graded against the same table. A value that fits no range is given a
            // null assessment.
            measurement.setAssessment(assess(measurement.getValue(), table));
        }
        report.setMeasurementList(measurements);
        return report;
    }

    /** The first range that holds the value; a missing start or end leaves that side open. */
    private static AirQualityAssessment assess(int value, List<AirQualityAssessment> table) {
        // Ranges are scanned in file order and both bounds are inclusive, so overlapping ranges
        // resolve to the earliest. With ranges 0–50, 51–100 and 101–open, the value 75 fails the
        // first (75 > 50) and matches the second, and 250 matches the third because its end is
        // null.
        for (AirQualityAssessment range : table) {
            Integer start = range.getStart();
            Integer end = range.getEnd();
            if ((start == null || value >= start) && (end == null || value <= end)) {
                return range;
            }
        }
        // Reached when no range holds the value, for example -1 when the first range starts at 0.
        return null;
    }
}
