/*
 * Loads a map from WifiRepository into one LiveData of loading, success or error states and keeps
 * the last map loaded with success for consumeRoute. Unlike RouteScheduleViewModel, reading the
 * stream starts nothing; callers must call loadRoute or loadRouteIfMissing.
 */
package app.viewmodel3;

import android.app.Application;

import androidx.core.util.Consumer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;
import app.wifi.model.MapState;
import app.wifi.model.WifiMap;
import cynero.api.WifiRepository;
import cynero.api.WifiRepositoryImpl;

public class RouteViewModel
        extends AndroidViewModel
        implements RouteSource {

    private final WifiRepository repository;
    private final MutableLiveData<MapState> routeState;

    private WifiMap route;

    public RouteViewModel(Application application) {
        this(application, new WifiRepositoryImpl(application));
    }

    private boolean isRouteLoaded() {
        MapState state = routeState.getValue();
        // Guards loadRoute: a new request is skipped only while the current state reports
        // progress.
        return state != null && state.isProgress();
    }

    @Override
    public void consumeRoute(
            Consumer<WifiMap> consumer
    ) {
        if (route != null) {
            consumer.accept(route);
        }
    }

    @Override
    public LiveData<MapState> getRouteState() {
        // Stays empty until a load is requested.
        return routeState;
    }

    @Override
    public void loadRoute() {
        if (isRouteLoaded()) return;
        routeState.setValue(MapState.loading());

        repository.loadRegions(new Callback<WifiMap>() {
            @Override
            public void onError(String errorMessage) {
                routeState.setValue(
                        MapState.error(errorMessage));
            }

            @Override
            public void onSuccess(WifiMap map) {
                // Stored before the state is published, so an observer that reacts to success can
                // already read it through consumeRoute.
                route = map;

                routeState.setValue(
                        MapState.success(map));
            }
        });
    }

    @Override
    public void loadRouteIfMissing() {
        // Only the never-loaded case starts a load; after an error this does nothing, so retries
        // must go through loadRoute.
        if (routeState.getValue() == null) {
            loadRoute();
        }
    }

    public RouteViewModel(
            Application application,
            WifiRepository repository
    ) {
        super(application);
        this.repository = repository;
        routeState = new MutableLiveData<>();
    }
}
