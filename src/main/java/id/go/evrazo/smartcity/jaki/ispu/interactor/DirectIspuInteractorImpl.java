/*
 * Fetches live air-quality readings over an authenticated Retrofit call and turns them into
 * display items in a background AsyncTask. Each reading is matched against two bundled JSON
 * resources: a location file that selects and orders the stations, and a range file that grades
 * each pollutant value. Network and background errors reach the listener through onError on the
 * main thread. onSuccess fires only when a transformed list exists. Value ranges can also be
 * fetched alone through a second task that reads only the range file.
 */
package id.go.evrazo.smartcity.jaki.ispu.interactor;

import android.app.Application;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.GsonFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.ListInteractorListener;
import id.go.evrazo.smartcity.jaki.ispu.apiservice.IspuService;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuItem;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuMeasurement;
import id.go.evrazo.smartcity.jaki.ispu.model.IspuValueRange;
import id.go.evrazo.smartcity.jaki.ispu.model.rest.IspuRangeResponse;
import app.ispu.model.IspuRegion;
import id.go.evrazo.smartcity.jaki.ispu.model.rest.IspuRegionResponse;
import id.go.evrazo.smartcity.jaki.ispu.model.rest.IspuResponse;
import id.go.evrazo.smartcity.jaki.ispu.model.rest.IspuValue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class DirectIspuInteractorImpl implements IspuInteractor {

    private static final Logger logger = LoggerFactory.getLogger(DirectIspuInteractorImpl.class);

    /**
     * Parses the response timestamp pattern with an English locale; this single instance is handed
     * to every transform task the interactor starts.
     */
    private SimpleDateFormat dateParser;
    private ErrorResponseDecoder decoder;
    private Gson gson;
    private Application application;

    public DirectIspuInteractorImpl(Application application) {
        this.application = application;
        this.dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.ENGLISH);
        this.decoder = new ErrorResponseDecoder(application, Collections.emptyMap());
        this.gson = GsonFactory.createGson();
    }

    @Override
    public void getIspu(final ListInteractorListener<IspuItem> listener) {
        // A fresh service is built for each call; the base URL comes from a string resource and
        // requests use basic authentication.
        IspuService service = createService();
        Call<IspuResponse> call = service.getList();
        call.enqueue(new SimpleCallback<IspuResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<IspuResponse> call, Response<IspuResponse> response) {
                IspuResponse body = response.body();
                List<IspuValue> data = body.getData();
                // Three outcomes: readings present go to the background transform; a body carrying
                // both an error code and a description yields the ISPU error text; anything else
                // is reported as an unexpected response.
                if (data != null) {
                    new IspuTransformTask(application, data, dateParser, gson, listener).execute();
                } else if (body.getErrorCode() != null && body.getErrorDescription() != null) {
                    listener.onError(application.getString(R.string.error_ispu_error));
                } else {
                    listener.onError(application.getString(R.string.error_unexpected_response));
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<IspuResponse> call, Response<IspuResponse> response) {
                // The HTTP status code is formatted into the message so the user sees which code
                // came back.
                listener.onError(application.getString(R.string.error_non_200_response, response.code()));
            }

            @Override
            public void onFailure(Call<IspuResponse> call, Throwable throwable) {
                listener.onError(decoder.getMessageFromRetrofitException(throwable));
            }
        });
    }

    @Override
    public void getValueRange(ListInteractorListener<IspuValueRange> listener) {
        // Reads the bundled range file off the main thread; the results arrive later through the
        // listener.
        new IspuRangeRetriever(application, gson, listener).execute();
    }

    private IspuService createService() {
        return NetworkServiceFactory.createBasicAuthService(application.getString(R.string.ispu_url), "API_USERNAME", "API_PASSWORD", IspuService.class);
    }

    /**
     * Shared by both tasks. It reads the raw range resource as UTF-8, and try-with-resources
     * closes the reader even when parsing throws. IOException passes to the caller; Gson's
     * JsonParseException is unchecked.
     */
    public static List<IspuValueRange> loadValueRange(Application application, Gson gson) throws IOException {
        try (Reader reader = new InputStreamReader(application.getResources().openRawResource(R.raw.ispu_range), "UTF-8")) {
            return gson.fromJson(reader, IspuRangeResponse.class).getData();
        }
    }

    /**
     * Filters stations and grades values on a worker thread, then hands the finished list to the
     * listener on the main thread.
     */
    static class IspuTransformTask extends AsyncTask<Object, String, List<IspuItem>> {

        private Application application;
        private List<IspuValue> data;
        private SimpleDateFormat dateParser;
        private Gson gson;
        private ListInteractorListener<IspuItem> listener;

        public IspuTransformTask(Application application, List<IspuValue> data, SimpleDateFormat dateParser, Gson gson, ListInteractorListener<IspuItem> listener) {
            this.application = application;
            this.data = data;
            this.dateParser = dateParser;
            this.gson = gson;
            this.listener = listener;
        }

        @Override
        protected List<IspuItem> doInBackground(Object... objects) {
            // Failures go through publishProgress so that onProgressUpdate calls onError on the
            // main thread. Returning null then keeps onPostExecute from also calling onSuccess.
            try {
                return getIspu();
            } catch (IOException | JsonParseException ex) {
                publishProgress(application.getString(R.string.error_internal, ex.getClass().getSimpleName()));
            } catch (ParseException ex) {
                publishProgress(application.getString(R.string.error_unexpected_response));
            }
            return null;
        }

        // Only stations listed in the bundled location file are returned
        private List<IspuItem> getIspu() throws IOException, ParseException {
            // The location file drives the loop, so the result follows its order; listed stations
            // with no matching reading are skipped.
            List<IspuRegion> regionList = getKnownRegionList();
            List<IspuItem> list = new ArrayList<IspuItem>();
            List<IspuValueRange> valueRangeList = loadValueRange(application, gson);

            for (IspuRegion region : regionList) {
                IspuItem item = findItem(data, valueRangeList, region);

                if (item != null) {
                    list.add(item);
                }
            }
            return list;
        }

        /**
         * Linear scan that returns the first reading whose station id equals the region's; any
         * later reading for the same station is ignored.
         */
        private IspuItem findItem(List<IspuValue> data, List<IspuValueRange> valueRangeList, IspuRegion region) throws ParseException {
            for (IspuValue ispuValue : data) {
                if (region.getStationId().equals(ispuValue.getStationId())) {
                    return transform(ispuValue, valueRangeList, region);
                }
            }
            return null;
        }

        private List<IspuRegion> getKnownRegionList() throws IOException {
            try (Reader reader = new InputStreamReader(application.getResources().openRawResource(R.raw.ispu_location), "UTF-8")) {
                return gson.fromJson(reader, IspuRegionResponse.class).getData();
            }
        }

        private IspuItem transform(IspuValue ispuValue, List<IspuValueRange> valueRangeList, IspuRegion region) throws ParseException {
            IspuItem item = new IspuItem();
            // Throws ParseException when the timestamp text does not match yyyy-MM-dd HH:mm:ss.S,
            // which ends the whole batch with an error.
            item.setDate(dateParser.parse(ispuValue.getDateTime()));
            item.setStationId(ispuValue.getStationId());
            item.setLocationName(ispuValue.getLocationName());

            List<IspuMeasurement> measurementList = new ArrayList<>();
            item.setMeasurementList(measurementList);
            // Coordinates and region come from the bundled location entry, while the displayed
            // name comes from the reading itself.
            item.setLocation(region.getLocation());
            item.setLocationRegion(region.getLocationRegion());
            // The fixed order indices 0 to 5 decide the display sequence of the six pollutants.
            measurementList.add(new IspuMeasurement("PM10", ispuValue.getPm10(), 0));
            measurementList.add(new IspuMeasurement("SO2", ispuValue.getSo2(), 1));
            measurementList.add(new IspuMeasurement("CO", ispuValue.getCo(), 2));
            measurementList.add(new IspuMeasurement("O3", ispuValue.getO3(), 3));
            measurementList.add(new IspuMeasurement("NO2", ispuValue.getNo2(), 4));
            measurementList.add(new IspuMeasurement("PM2,5", ispuValue.getPm25(), 5));

            // Grading happens before sorting; each measurement gets the first range that contains
            // its value.
            for (IspuMeasurement measurement: measurementList) {
                applyAssessment(measurement, valueRangeList);
            }

            // Sorts ascending by order index; subtraction cannot overflow for the small indices 0
            // to 5.
            Collections.sort(measurementList, (m1, m2) -> m1.getOrder() - m2.getOrder());

            return item;
        }

        /**
         * Picks the first range, in list order, whose bounds include the value; a null start or
         * end leaves that side open. With ranges 0-50 and 51-100, a value of 75 exceeds 50, so the
         * first is skipped and the second is assigned. If no range matches, the assessment is left
         * unchanged.
         */
        private void applyAssessment(IspuMeasurement measurement, List<IspuValueRange> valueRangeList) {
            for (IspuValueRange range : valueRangeList) {
                int value = measurement.getValue();
                Integer start = range.getStart();
                Integer end = range.getEnd();

                if (start != null && value < start) {
                    continue;
                }

                if (end != null && value > end) {
                    continue;
                }

                measurement.setAssessment(range);
                return;
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            // Only the first published message is used; each task publishes at most one.
            listener.onError(values[0]);
        }

        @Override
        protected void onPostExecute(List<IspuItem> data) {
            // Null means an error was already reported through onProgressUpdate, so nothing more
            // is sent.
            if (data != null) {
                listener.onSuccess(data, null);
            }
        }
    }

    /**
     * Reads the bundled range list on a worker thread and delivers it on the main thread, using
     * the same error path as the transform task.
     */
    static class IspuRangeRetriever extends AsyncTask<Object, String, List<IspuValueRange>> {

        private Application application;
        private Gson gson;
        private ListInteractorListener<IspuValueRange> listener;

        public IspuRangeRetriever(Application application, Gson gson, ListInteractorListener<IspuValueRange> listener) {
            this.application = application;
            this.gson = gson;
            this.listener = listener;
        }

        @Override
        protected List<IspuValueRange> doInBackground(Object... objects) {
            try {
                // Only IOException is caught here; the failure is both shown to the user and
                // logged at debug level.
                return loadValueRange(application, gson);
            } catch (IOException ex) {
                publishProgress(application.getString(R.string.error_internal, ex.getClass().getSimpleName()));
                logger.debug("Failed to read raw JSON", ex);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            listener.onError(values[0]);
        }

        @Override
        protected void onPostExecute(List<IspuValueRange> data) {
            if (data != null) {
                listener.onSuccess(data, null);
            }
        }
    }
}
