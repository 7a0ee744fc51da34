/*
 * Keeps the route-detail state for a chosen bus stop in one LiveData. selectStop publishes
 * loading, asks the repository for that stop's route detail, and posts success or error when the
 * callback answers. getStops exposes the same LiveData.
 */
package app.viewmodel.transport;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraBusStop;

import quaratra.RouteDetail;
import quaratra.RouteState;
import microtransdata.QuaraTraRepository;
import microtransdata.QuaraTraRepositoryImpl;
import app.service.Callback;

/**
 * Loads route detail for a selected bus stop.
 */
public class BusStopViewModel extends AndroidViewModel implements BusStopContract {

    private final MutableLiveData<RouteState> stopsState = new MutableLiveData<>();

    private final QuaraTraRepository repository;

    public BusStopViewModel(Application application) {
        this(application, new QuaraTraRepositoryImpl(application));
    }

    /**
     * Accepts any repository. The one-argument form creates QuaraTraRepositoryImpl from the
     * application.
     */
    public BusStopViewModel(Application application, QuaraTraRepository repository) {
        super(application);
        this.repository = repository;
    }

    @Override
    public void selectStop(QuaraTraBusStop route) {
        RouteState current = stopsState.getValue();
        // A call during a load is dropped, not queued: picking stop B while A loads leaves the
        // result for A. postValue delivers later, so calls made after the callback but before
        // delivery are also dropped.
        if (current != null && current.isProgress()) {
            return;
        }

        // setValue runs on the caller's thread, which LiveData requires to be the main thread.
        stopsState.setValue(RouteState.loading());
        repository.fetchRouteDetail(route, new Callback<RouteDetail>() {
            @Override
            public void onError(String message) {
                stopsState.postValue(RouteState.error(message));
            }

            @Override
            public void onSuccess(RouteDetail data) {
                stopsState.postValue(RouteState.success(data));
            }
        });
    }

    @Override
    public LiveData<RouteState> getStops() {
        return stopsState;
    }

}
