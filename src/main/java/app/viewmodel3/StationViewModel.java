/*
 * Looks up nearby locations through WifiRepository and publishes loading, success or error states
 * on one LiveData. Nothing loads until loadNearbyStations is called.
 */
package app.viewmodel3;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.jaki.common.model.Location;

import app.service.Callback;
import app.wifi.model.WifiListState;
import app.wifi.model.WifiLocationList;
import cynero.api.WifiRepository;
import cynero.api.WifiRepositoryImpl;

public class StationViewModel
        extends AndroidViewModel
        implements StationSource {

    private WifiRepository repository;
    private MutableLiveData<WifiListState> stationState;

    public StationViewModel(Application application) {
        this(application, new WifiRepositoryImpl(application));
    }

    @Override
    public LiveData<WifiListState> getStationState() {
        return stationState;
    }

    @Override
    public void loadNearbyStations(Location location, int radius) {
        // No in-progress guard: each call starts another request, and whichever callback arrives
        // last sets the final state.
        stationState.setValue(WifiListState.loading());

        // location and radius are passed through unchanged; this class applies no checks of its
        // own to them.
        repository.loadNearbyWifi(location, radius, new Callback<WifiLocationList>() {
            @Override
            public void onSuccess(WifiLocationList stations) {
                stationState.setValue(WifiListState.success(stations));
            }

            @Override
            public void onError(String message) {
                stationState.setValue(WifiListState.error(message));
            }
        });
    }

    public StationViewModel(
            Application application,
            WifiRepository repository
    ) {
        super(application);
        this.repository = repository;
        // Starts with no value, so observers receive nothing until the first call.
        stationState = new MutableLiveData<>();
    }
}
