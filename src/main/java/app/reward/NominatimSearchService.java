/*
 * Searches for places by text inside a square box around a location and turns the JSON results
 * into PlaceInfo objects for a list callback. Each search builds a new Retrofit client from the
 * nominatim_url string resource and enqueues the request. Failures, error responses and an empty
 * body all go to callback.onError with a message, and a parsed body goes to onSuccess as a list.
 */
package app.reward;

import android.app.Application;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.image.options.StyleIds;
import app.reward.state.PlaceInfo;
import app.rewards.GeocodingApi;
import app.service.ListCallback;
import tax.PlaceSearchResult;

import network.ApiErrorHandler;
import network.RetrofitBuilder;
import network.ResponseCallback;

import org.osmdroid.util.BoundingBox;

import retrofit2.Call;
import retrofit2.Response;
import id.go.evrazo.smartcity.jaki.R;

public class NominatimSearchService {
    private final Application application;
    /**
     * Converts throwables and error responses into the text handed to callback.onError; it is
     * built with an empty map.
     */
    private final ApiErrorHandler apiClient;

    public NominatimSearchService(Application application) {
        this.application = application;
        this.apiClient = new ApiErrorHandler(application, Collections.emptyMap());
    }

    private GeocodingApi nominatimApi() {
        return RetrofitBuilder.createSimple(application.getString(R.string.nominatim_url), GeocodingApi.class);
    }

    /**
     * searchRadius is in degrees and is added to and subtracted from both latitude and longitude,
     * so the box is square in degrees rather than in metres; for example, latitude -6.0, longitude
     * 106.0 and radius 0.5 give north -5.5, east 106.5, south -6.5 and west 105.5.
     */
    public void searchAddresses(String query, Location location, double searchRadius, int resultLimit, ListCallback<PlaceInfo> callback) {
        BoundingBox area = new BoundingBox(location.getLatitude() + searchRadius, location.getLongitude() + searchRadius, location.getLatitude() - searchRadius, location.getLongitude() - searchRadius);
        // The area string is ordered west, north, east, south, so the example above yields 105.5,
        // -5.5, 106.5 and -6.5 in that order, joined by commas.
        String areaStr = area.getLonWest() + "," + area.getLatNorth() + "," + area.getLonEast() + "," + area.getLatSouth();

        Call<PlaceSearchResult[]> call = nominatimApi().searchLocation(query, areaStr, resultLimit);

        call.enqueue(new ResponseCallback<PlaceSearchResult[]>() {
            @Override
            public void onFailure(Call<PlaceSearchResult[]> call, Throwable t) {
                callback.onError(apiClient.getThrowableMessage(t));
            }

            @Override
            protected void onError(Call<PlaceSearchResult[]> call, Response<PlaceSearchResult[]> response) {
                callback.onError(apiClient.getErrorMessage(response));
            }

            @Override
            protected void onSuccess(Call<PlaceSearchResult[]> call, Response<PlaceSearchResult[]> response) {
                PlaceSearchResult[] data = response.body();
                // A successful response with no body is reported as the generic error rather than
                // as an empty list.
                if (data == null) {
                    callback.onError(application.getString(StyleIds.genericError));

                    return;
                }

                List<PlaceInfo> result = new ArrayList<>();

                // Each result is copied field by field in server order; an empty array gives an
                // empty list to onSuccess.
                for (PlaceSearchResult entry : data) {
                    PlaceInfo place = new PlaceInfo();
                    place.setPointClass(entry.getCls());
                    place.setType(entry.getType());
                    place.setDisplayName(entry.getDisplayName());
                    place.setBoundingBox(entry.getBoundingbox());
                    place.setLocation(new Location(entry.getLat(), entry.getLon()));
                    place.setPlaceId(entry.getPlaceId());
                    place.setLicense(entry.getLicence());
                    result.add(place);
                }

                callback.onSuccess(result);
            }
        });
    }
}
