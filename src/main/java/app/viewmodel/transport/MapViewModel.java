/*
 * Drives a map screen with three independent LiveData states: nearby bus stops, the address text
 * for a location, and quaratra info. loadNearby starts the first two for one coordinate, and
 * loadTransportInfo starts the third. Each load skips when already in progress, sets loading, and
 * posts the repository's result. The states share only the repository, so one can be loading while
 * another holds a result.
 */
package app.viewmodel.transport;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;
import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraInfo;

import java.util.List;

import quaratra.BusStopListState;
import quaratra.QuaraTraInfoState;
import quaratra.StringState;
import microtransdata.QuaraTraRepository;
import microtransdata.QuaraTraRepositoryImpl;
import app.service.Callback;
import app.service.ListCallback;

/**
 * Loads nearby bus stops, address text and quaratra info.
 */
public class MapViewModel extends AndroidViewModel implements MapContract {

    /**
     * One repository serves all three loads. The one-argument constructor creates a
     * QuaraTraRepositoryImpl from the application.
     */
    private final QuaraTraRepository repository;

    private final MutableLiveData<BusStopListState> stopsState = new MutableLiveData<>();

    private final MutableLiveData<QuaraTraInfoState> infoState = new MutableLiveData<>();

    private final MutableLiveData<StringState> nearbyState = new MutableLiveData<>();

    public MapViewModel(Application application) {
        this(application, new QuaraTraRepositoryImpl(application));
    }

    public MapViewModel(Application application, QuaraTraRepository repository) {
        super(application);
        this.repository = repository;
    }

    /**
     * Loads the address text for the given location; an error message is passed on as the text.
     */
    private void fetchAddress(Location coordinate) {
        StringState current = nearbyState.getValue();
        // This guard reads only nearbyState, so a pending bus-stop load does not block the address
        // request.
        if (current != null && current.isProgress()) {
            return;
        }

        nearbyState.setValue(StringState.loading());
        repository.fetchAddress(coordinate, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                nearbyState.postValue(StringState.success(data));
            }

            @Override
            public void onError(String message) {
                // The address state is never set to error, so observers cannot tell a failed
                // lookup from a found address by the state's kind alone.
                nearbyState.postValue(StringState.success(message));
            }
        });
    }

    /**
     * Loads nearby bus stops.
     */
    private void fetchBusStops(Location coordinate) {
        BusStopListState current = stopsState.getValue();
        if (current != null && current.isProgress()) {
            return;
        }

        stopsState.setValue(BusStopListState.loading());
        repository.fetchBusStops(coordinate, new ListCallback<QuaraTraBusStop>() {
            @Override
            public void onSuccess(List<QuaraTraBusStop> data) {
                stopsState.postValue(BusStopListState.success(data));
            }

            @Override
            public void onError(String message) {
                stopsState.postValue(BusStopListState.error(message));
            }
        });
    }

    @Override
    public LiveData<BusStopListState> getStopsState() {
        return stopsState;
    }

    @Override
    public LiveData<QuaraTraInfoState> getInfoState() {
        return infoState;
    }

    @Override
    public void loadTransportInfo() {
        // Reloading info during an info load is ignored, but nearby loads are unaffected by this
        // check.
        QuaraTraInfoState current = infoState.getValue();
        if (current != null && current.isProgress()) {
            return;
        }

        infoState.setValue(QuaraTraInfoState.loading());
        repository.fetchInfo(new Callback<QuaraTraInfo>() {
            @Override
            public void onSuccess(QuaraTraInfo data) {
                infoState.postValue(QuaraTraInfoState.success(data));
            }

            @Override
            public void onError(String message) {
                infoState.postValue(QuaraTraInfoState.error(message));
            }
        });
    }

    @Override
    public void loadNearby(Location coordinate) {
        // Each fetch checks its own state, so the pair can split. Suppose stops are still loading
        // for point A and the address is idle. A call with point B then loads only B's address,
        // and the stops shown later belong to A.
        fetchBusStops(coordinate);
        fetchAddress(coordinate);
    }

    @Override
    public LiveData<StringState> getNearbyState() {
        return nearbyState;
    }

}
