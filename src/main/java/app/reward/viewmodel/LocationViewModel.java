/*
 * Searches places for a keyword around a user location through NominatimSearchService and
 * publishes loading, success or error as a PlaceInfoListResult on one LiveData. It also holds the
 * last device location that a caller stored.
 */
package app.reward.viewmodel;

import android.app.Application;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.feature.FeatureProviders;
import app.reward.NominatimSearchService;
import app.reward.state.PlaceInfo;
import app.reward.state.PlaceInfoListResult;
import app.service.ListCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;

public class LocationViewModel extends AndroidViewModel {

    private static final Logger log = LoggerFactory.getLogger(LocationViewModel.class);

    private NominatimSearchService locationRepository;

    private final MutableLiveData<PlaceInfoListResult> searchLiveData = new MutableLiveData<>();

    /**
     * An android.location.Location, which is a different type from the common-model Location that
     * searchNearby takes. It is only stored and returned.
     */
    private Location lastLocation;

    public LocationViewModel(@NonNull Application application) {
        super(application);
        FeatureProviders.getFeatureProvider(getApplication());
        locationRepository = new NominatimSearchService(application);
    }

    public android.location.Location getLastLocation() {
        return lastLocation;
    }

    public LiveData<PlaceInfoListResult> getSearchResults() {
        return searchLiveData;
    }

    public void searchNearby(id.go.evrazo.smartcity.jaki.common.model.Location userLocation, String keyword) {

        // ✅ Prevent duplicate loading
        PlaceInfoListResult current = searchLiveData.getValue();
        // A call made while a search is in progress is dropped, not queued, so its keyword is
        // never searched.
        if (current != null && current.isProgress()) {
            return;
        }

        // ✅ Loading
        searchLiveData.setValue(PlaceInfoListResult.loading());

        // Results are posted with postValue, so the callbacks may arrive on any thread. The
        // progress guard above holds until one of them replaces the loading value.
        locationRepository.searchAddresses(keyword, userLocation, 1.0, 5, new ListCallback<PlaceInfo>() {

            @Override
            public void onSuccess(List<PlaceInfo> data) {
                searchLiveData.postValue(PlaceInfoListResult.success(data));
            }

            @Override
            public void onError(String error) {
                searchLiveData.postValue(PlaceInfoListResult.error(error));
            }
        });
    }

    public void setLastLocation(Location location) {
        this.lastLocation = location;
    }
}
