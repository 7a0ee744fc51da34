/*
 * Implements the flood data interactor on top of Retrofit. Each public method builds a
 * PantauBanjirService, enqueues the matching call and turns the outcome into a listener call. On a
 * successful HTTP response the body goes to onSuccess. On an HTTP error response the shared
 * ErrorResponseDecoder builds a message. When no response arrives, the decoder builds a message
 * from the exception. Requests run asynchronously, so every public method returns before its
 * listener fires.
 */
package id.go.evrazo.smartcity.jaki.pantaubanjir.interactor;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.R;
import id.go.evrazo.smartcity.jaki.common.apiservice.ErrorResponseDecoder;
import id.go.evrazo.smartcity.jaki.common.apiservice.NetworkServiceFactory;
import id.go.evrazo.smartcity.jaki.common.apiservice.SimpleCallback;
import id.go.evrazo.smartcity.jaki.common.interactor.InteractorListener;
import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;
import id.go.evrazo.smartcity.jaki.event.interactor.EventInteractorImpl;
import id.go.evrazo.smartcity.jaki.pantaubanjir.apiservice.PantauBanjirService;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.HistoryFloodResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.GivenItemResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.ImageActivitiesResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.LocationResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.NeededItemResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.RefugeInfoResponse;
import id.go.evrazo.smartcity.jaki.pantaubanjir.model.dinsos.VictimResponse;
import id.go.evrazo.smartcity.jaki.utils.SessionHandler;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class PantauBanjirInteractorImpl implements PantauBanjirInteractor {

    private static final Logger logger = LoggerFactory.getLogger(EventInteractorImpl.class);

    /**
     * Kept so the base URL string resource can be read each time a service is built.
     */
    private Application application;
    private SessionHandler handler;
    /**
     * One decoder serves every callback in this class, so all endpoints report errors the same
     * way.
     */
    private ErrorResponseDecoder responseDecoder;

    public PantauBanjirInteractorImpl(Application application) {
        this.application = application;
        this.handler = SessionHandler.getInstance(application);
        // The decoder is given an empty map rather than any entries of this class's own.
        this.responseDecoder = new ErrorResponseDecoder(application, Collections.emptyMap());
    }


    @Override
    public void getFloods(String date, String format, String hour, ListenerData listener) {
        // A new service is built for each request rather than kept in a field, so nothing is
        // shared between calls except the decoder.
        createNetworkService().getFloods(date, format, hour)
                .enqueue(new SimpleCallback<RawGeoJson>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        // The body is passed on as is. Retrofit can give a null body for a success
                        // code with no content, such as 204, and then the listener receives null.
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        // The decoder reads the failed response to build the message, so the
                        // listener gets text rather than the raw Response or status code.
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        // Reached when no HTTP response is available: a connection error, a
                        // timeout, a cancelled call, or a body that Retrofit could not convert.
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getPumpHouses(String date, String format, String hour, ListenerData listener) {
        // Same flow as getFloods, except that the service puts date into the URL path. Retrofit
        // rejects a null path value, and that error arrives through onFailure rather than as a
        // missing parameter.
        createNetworkService().getPumpHouses(date, format, hour)
                .enqueue(new SimpleCallback<RawGeoJson>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getFloodGates(String date, String format, String hour, ListenerData listener) {
        // Identical in shape to getPumpHouses and getObservationPosts; only the endpoint differs.
        // A change to error handling must be repeated in each copy, because none of them share a
        // callback class.
        createNetworkService().getFloodGates(date, format, hour)
                .enqueue(new SimpleCallback<RawGeoJson>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getObservationPosts(String date, String format, String hour, ListenerData listener) {
        // Uses the same date-in-path layout as the other report layers and ends in the same three
        // listener outcomes.
        createNetworkService().getObservationPosts(date, format, hour)
                .enqueue(new SimpleCallback<RawGeoJson>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<RawGeoJson> call, Response<RawGeoJson> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<RawGeoJson> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getFloodHistory(String floodId, ListenerDataFloodHistory listener) {
        // Reports through ListenerDataFloodHistory, so the caller gets a HistoryFloodResponse
        // directly instead of going through the GeoJSON listener.
        createNetworkService().getFloodHistory(floodId)
                .enqueue(new SimpleCallback<HistoryFloodResponse>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<HistoryFloodResponse> call, Response<HistoryFloodResponse> response) {
                        // As with the map layers, a success without content hands null to the
                        // listener.
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<HistoryFloodResponse> call, Response<HistoryFloodResponse> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<HistoryFloodResponse> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getImageActivities(String id, InteractorListener listener) {
        // From here on, every method reports through the shared InteractorListener. One listener
        // type serves all the detail calls, and the body it receives depends on which endpoint was
        // called.
        createNetworkService().getImageActivities(id)
                .enqueue(new SimpleCallback<ImageActivitiesResponse>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<ImageActivitiesResponse> call, Response<ImageActivitiesResponse> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<ImageActivitiesResponse> call, Response<ImageActivitiesResponse> response) {
                        // Error messages for the detail calls come from the same decoder as the
                        // map layers, so screens show errors worded the same way.
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<ImageActivitiesResponse> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getRefugeInfo(String id, InteractorListener listener) {
        // The flood id goes into the path, as in the other detail calls. The body is a
        // RefugeInfoResponse.
        createNetworkService().getRefugeInfo(id)
                .enqueue(new SimpleCallback<RefugeInfoResponse>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<RefugeInfoResponse> call, Response<RefugeInfoResponse> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<RefugeInfoResponse> call, Response<RefugeInfoResponse> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<RefugeInfoResponse> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getVictim(String id, InteractorListener listener) {
        // Follows the same three-way outcome. The body is a VictimResponse.
        createNetworkService().getVictim(id)
                .enqueue(new SimpleCallback<VictimResponse>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<VictimResponse> call, Response<VictimResponse> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<VictimResponse> call, Response<VictimResponse> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<VictimResponse> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getLocationData(String id, String type, InteractorListener listener) {
        // This is the only detail call with a second argument. type is sent as a query parameter
        // next to the id in the path, and a null type is left out of the URL.
        createNetworkService().getDataLocation(id, type)
                .enqueue(new SimpleCallback<LocationResponse>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<LocationResponse> call, Response<LocationResponse> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<LocationResponse> call, Response<LocationResponse> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<LocationResponse> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getGivenItem(String id, InteractorListener listener) {
        // The service method is named getDataGivenItem while this method is getGivenItem. Look
        // under the service name when tracing the endpoint.
        createNetworkService().getDataGivenItem(id)
                .enqueue(new SimpleCallback<GivenItemResponse>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<GivenItemResponse> call, Response<GivenItemResponse> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<GivenItemResponse> call, Response<GivenItemResponse> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<GivenItemResponse> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    @Override
    public void getNeededItem(String id, InteractorListener listener) {
        // Mirrors getGivenItem but calls the needed-items endpoint. The body is a
        // NeededItemResponse.
        createNetworkService().getDataNeededItem(id)
                .enqueue(new SimpleCallback<NeededItemResponse>() {
                    @Override
                    protected void onHttpResponseSuccess(Call<NeededItemResponse> call, Response<NeededItemResponse> response) {
                        listener.onSuccess(response.body());
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<NeededItemResponse> call, Response<NeededItemResponse> response) {
                        listener.onError(responseDecoder.getErrorMessage(response));
                    }

                    @Override
                    public void onFailure(Call<NeededItemResponse> call, Throwable t) {
                        listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                    }
                });
    }

    /**
     * Every public method gets its service through here. A change to how services are built only
     * touches this method and createService.
     */
    private PantauBanjirService createNetworkService() {
        return createService();
    }

    private PantauBanjirService createService() {
        // The base URL is read from the pantaubanjir_url string resource on every call. Every
        // endpoint in this class goes through the factory's createServiceNoToken method.
        return NetworkServiceFactory.createServiceNoToken(application.getString(R.string.pantaubanjir_url), PantauBanjirService.class);
    }
}
