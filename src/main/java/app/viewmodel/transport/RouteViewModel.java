/*
 * Holds the journey-detail state for a selected route in one LiveData. selectRoute publishes
 * loading, requests the detail from the repository, and posts success or error from the callback.
 * getRouteState returns that LiveData for observers.
 */
package app.viewmodel.transport;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.transport.quaratra.model.QuaraTraRoute;

import quaratra.DetailState;
import quaratra.JourneyDetail;
import microtransdata.QuaraTraRepository;
import microtransdata.QuaraTraRepositoryImpl;
import app.service.Callback;

/**
 * Loads journey detail for a selected route.
 */
public class RouteViewModel extends AndroidViewModel implements RouteContract {

    private final MutableLiveData<DetailState> routeState;

    private final QuaraTraRepository repository;

    public RouteViewModel(Application application) {
        this(application, new QuaraTraRepositoryImpl(application));
    }

    /**
     * Accepts any repository. The one-argument form creates QuaraTraRepositoryImpl from the
     * application.
     */
    public RouteViewModel(Application application, QuaraTraRepository repository) {
        super(application);
        this.repository = repository;
        this.routeState = new MutableLiveData<>();
    }

    @Override
    public void selectRoute(QuaraTraRoute route) {
        DetailState current = routeState.getValue();
        // While a route is loading, further selections return at once, so the detail that arrives
        // is for the first route chosen.
        if (current != null && current.isProgress()) {
            return;
        }

        // Loading is set synchronously before the request starts. A second main-thread call made
        // right after therefore sees progress and is skipped.
        routeState.setValue(DetailState.loading());
        repository.fetchJourneyDetail(route, new Callback<JourneyDetail>() {
            @Override
            public void onSuccess(JourneyDetail data) {
                routeState.postValue(DetailState.success(data));
            }

            @Override
            public void onError(String message) {
                routeState.postValue(DetailState.error(message));
            }
        });
    }

    @Override
    public LiveData<DetailState> getRouteState() {
        return routeState;
    }

}
