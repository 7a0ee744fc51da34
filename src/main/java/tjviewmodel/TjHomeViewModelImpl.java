/*
 * Backs the TransJakarta home with three LiveData states that the screen observes: stops, info and
 * locationState. loadInitialData fills info and reuses cachedInfo after one load has succeeded.
 * loadByLocation starts two separate repository requests, the address and the nearby stops, and
 * their answers may arrive in either order. Loading states are set with setValue on the calling
 * thread, and results come back with postValue.
 */
package tjviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjInfo;

import java.util.List;

import app.service.Callback;
import app.service.ListCallback;
import app.transport.repository.TransportRepository;
import app.transport.repository.TransportRepositoryImpl;
import transport.data2.BusStopListState;
import transport.data2.TextState;
import transport.data2.TjInfoState;

/**
 * Each load sets its state to loading first, then to the result. The info is kept after its first
 * success.
 */
public class TjHomeViewModelImpl extends AndroidViewModel implements TjHomeViewModel {

    private final TransportRepository repository;
    private final MutableLiveData<BusStopListState> stops = new MutableLiveData<>();
    private final MutableLiveData<TjInfoState> info = new MutableLiveData<>();
    private final MutableLiveData<TextState> locationState = new MutableLiveData<>();

    /**
     * Set only on a successful info load. While it is null, loadInitialData asks the repository
     * again, so a failed load leads to a fresh request on the next call.
     */
    private TjInfo cachedInfo;

    public TjHomeViewModelImpl(Application application) {
        this(application, new TransportRepositoryImpl(application));
    }

    public TjHomeViewModelImpl(Application application, TransportRepository repository) {
        super(application);
        this.repository = repository;
    }

    @Override
    public LiveData<BusStopListState> getStops() {
        return stops;
    }

    @Override
    public LiveData<TjInfoState> getInfo() {
        return info;
    }

    @Override
    public LiveData<TextState> getLocationState() {
        return locationState;
    }

    @Override
    public void loadInitialData() {
        // Once cachedInfo is set, the state goes straight to success and no request is made.
        if (cachedInfo != null) {
            info.setValue(TjInfoState.success(cachedInfo));
            return;
        }
        info.setValue(TjInfoState.loading());
        repository.loadTransportInfo(new Callback<TjInfo>() {
            @Override
            public void onSuccess(TjInfo data) {
                // Cached before posting, so any call made after this runs takes the cached branch.
                cachedInfo = data;
                info.postValue(TjInfoState.success(data));
            }

            @Override
            public void onError(String message) {
                info.postValue(TjInfoState.error(message));
            }
        });
    }

    @Override
    public void loadByLocation(Location location) {
        // Nothing here checks for a load in progress, unlike the detail view model, so each call
        // starts both requests again even if earlier ones are still running.
        locationState.setValue(TextState.loading());
        // The address lookup may answer from a worker thread, so its result is posted.
        repository.reverseGeocode(location, new Callback<String>() {
            @Override
            public void onSuccess(String address) {
                locationState.postValue(TextState.success(address));
            }

            @Override
            public void onError(String message) {
                locationState.postValue(new TextState(null, false, message));
            }
        });

        // The stops load does not depend on the address lookup: a failed address still lets this
        // request run, and each state reports its own error.
        stops.setValue(BusStopListState.loading());
        repository.loadNearbyStops(location, new ListCallback<TjBusStop>() {
            @Override
            public void onSuccess(List<TjBusStop> values) {
                stops.postValue(BusStopListState.success(values));
            }

            @Override
            public void onError(String message) {
                stops.postValue(BusStopListState.error(message));
            }
        });
    }
}
