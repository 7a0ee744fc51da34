/*
 * Implements the flood repository by issuing one Retrofit request per method and forwarding the
 * outcome to the caller's callback. Each method gets a FloodApi from api(), enqueues a call, and
 * supplies a ResponseCallback with three paths. A Throwable goes to onError through
 * getThrowableMessage, an error Response goes to onError through getErrorMessage, and a successful
 * Response hands its body to onSuccess. The ApiErrorHandler is the only state the callbacks share,
 * and the repository keeps no results between calls.
 */
package app.flood;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import api.flood.FloodApi;

import app.common3.DateFormatHolder;
import app.feature.FeatureProviders;
import app.map.model.ReportData;
import app.service.Callback;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

import java.text.SimpleDateFormat;
import java.util.Collections;

import network.ApiErrorHandler;
import network.ResponseCallback;
import network.RetrofitBuilder;

import retrofit2.Call;
import retrofit2.Response;

public class MapRepositoryImpl implements MapRepository {

    private static final Logger LOG = LoggerFactory.getLogger(MapRepositoryImpl.class);

    private final Application app;
    /**
     * Shared by every request callback to turn a Throwable or an error Response into the string
     * passed to onError.
     */
    private final ApiErrorHandler httpClient;
    private final DateFormatHolder geoParser;
    private final SimpleDateFormat dateFormat;

    /**
     * Only builds helpers from the Application and its locale; no request is made until a fetch
     * method runs.
     */
    public MapRepositoryImpl(Application app) {
        this.app = app;
        this.httpClient = new ApiErrorHandler(app, Collections.emptyMap());
        this.geoParser = new DateFormatHolder(FeatureProviders.getLocale(app));
        this.dateFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy", FeatureProviders.getLocale(app));

    }

    // ---------------------------------------------------------------
    // Retrofit instance
    // ---------------------------------------------------------------

    private FloodApi api() {
        // Asks RetrofitBuilder.createSimple for a FloodApi against a fixed base URL on every call,
        // rather than holding one in a field.
        return RetrofitBuilder.createSimple("https://flood-api.example/api/", FloodApi.class);
    }

    // ---------------------------------------------------------------
    // Data sources
    // ---------------------------------------------------------------

    @Override
    public void fetchWaterLevels(String tarikhLaporan, String namaBagian, String namaKelurahan, final FloodCallback callback) {
        // Sends all three arguments to the pump-house reports endpoint. enqueue returns at once,
        // and one of the callback paths below runs later, when the response or the failure
        // arrives.
        api().getPumpHouseReports(tarikhLaporan, namaBagian, namaKelurahan)
                .enqueue(new ResponseCallback<RawGeoJson>() {
                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        // Reached with a Throwable instead of an HTTP response, so there is no
                        // status to report, only the converted exception message.
                        callback.onError(httpClient.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        // Reached with a Response that ResponseCallback treats as an error; the
                        // whole Response is handed to getErrorMessage for the text.
                        callback.onError(httpClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        // The body is forwarded without a null check, so a null body from Retrofit
                        // would reach onSuccess as null.
                        callback.onSuccess(response.body());
                    }
                });
    }

    @Override
    public void fetchPumpStations(String tarikhLaporan, String namaKelurahan, final FloodCallback callback) {
        // Requests the pump-house map for namaKelurahan, using the same three-way dispatch as
        // fetchWaterLevels.
        api().getPumpHouseMap(namaKelurahan)
                .enqueue(new ResponseCallback<RawGeoJson>() {
                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        callback.onError(httpClient.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        callback.onError(httpClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        callback.onSuccess(response.body());
                    }
                });
    }

    @Override
    public void fetchFloodMapByArea(String tarikhLaporan, String namaKelurahan, final FloodCallback callback) {
        // Requests the water-gate map for namaKelurahan; failures and success are routed as in
        // fetchWaterLevels.
        api().getWaterGateMap(namaKelurahan)
                .enqueue(new ResponseCallback<RawGeoJson>() {
                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        callback.onError(httpClient.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        callback.onError(httpClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        callback.onSuccess(response.body());
                    }
                });
    }

    @Override
    public void fetchFloodHistory(String tarikhLaporan, String namaBagian, String namaKelurahan, final FloodCallback callback) {
        // Sends tarikhLaporan, namaBagian and namaKelurahan to getWaterGateReports in this order.
        // The order must match FloodApi's parameters, because Java binds by position and a swap
        // would send values under the wrong names.
        api().getWaterGateReports(tarikhLaporan, namaBagian, namaKelurahan)
                .enqueue(new ResponseCallback<RawGeoJson>() {
                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        callback.onError(httpClient.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        callback.onError(httpClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        callback.onSuccess(response.body());
                    }
                });
    }

    @Override
    public void fetchFloodZones(String tarikhLaporan, String namaKelurahan, final FloodCallback callback) {
        // Requests the observation-post map for namaKelurahan, with the same dispatch as the other
        // map queries.
        api().getObservationPostMap(namaKelurahan)
                .enqueue(new ResponseCallback<RawGeoJson>() {
                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        callback.onError(httpClient.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        callback.onError(httpClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        callback.onSuccess(response.body());
                    }
                });
    }

    @Override
    public void fetchFloodAlerts(String tarikhLaporan, String namaBagian, String namaKelurahan, final FloodCallback callback) {
        // Sends the three arguments to getObservationPostReports, in the same positional order as
        // the other report queries.
        api().getObservationPostReports(tarikhLaporan, namaBagian, namaKelurahan)
                .enqueue(new ResponseCallback<RawGeoJson>() {
                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        callback.onError(httpClient.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        callback.onError(httpClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        callback.onSuccess(response.body());
                    }
                });
    }

    @Override
    public void fetchFloodLocations(String idDatabase, final Callback<ReportData> dataCallback) {
        // Fetches one flood report by idDatabase and delivers a ReportData through the generic
        // Callback instead of FloodCallback. Error mapping matches the GeoJSON methods.
        api().getFloodReport(idDatabase)
                .enqueue(new ResponseCallback<ReportData>() {
                    @Override
                    public void onFailure(Call<ReportData> call, Throwable t) {
                        dataCallback.onError(httpClient.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<ReportData> call, Response<ReportData> response) {
                        dataCallback.onError(httpClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<ReportData> call, Response<ReportData> response) {
                        // As in the GeoJSON methods, the body goes out unchecked, so a null body
                        // arrives as null.
                        dataCallback.onSuccess(response.body());
                    }
                });
    }

    @Override
    public void fetchRiverGeoJson(String idDatabase, final Callback<RawGeoJson> dataCallback) {
        // Fetches the map geometry of a flood report by idDatabase as RawGeoJson, answering
        // through the generic Callback.
        api().getFloodReportMap(idDatabase)
                .enqueue(new ResponseCallback<RawGeoJson>() {
                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        dataCallback.onError(httpClient.getThrowableMessage(t));
                    }

                    @Override
                    protected void onError(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        dataCallback.onError(httpClient.getErrorMessage(response));
                    }

                    @Override
                    protected void onSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        dataCallback.onSuccess(response.body());
                    }
                });
    }
}
