/*
 * Runs two independent loads from WifiRepository, a map and a category list. Each load publishes
 * loading, success or error states through its own LiveData. Getters start a load the first time
 * they are read, refresh starts both again, and a load is skipped while the same stream is already
 * in progress. The last map loaded with success is also kept in a field for consumeRoute.
 */
package app.viewmodel3;

import android.app.Application;

import androidx.core.util.Consumer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.service.Callback;
import app.service.ListCallback;
import app.wifi.model.CategoryListState;
import app.wifi.model.MapState;
import app.wifi.model.WifiCategory;
import app.wifi.model.WifiMap;
import cynero.api.WifiRepository;
import cynero.api.WifiRepositoryImpl;

public class RouteScheduleViewModel
        extends AndroidViewModel
        implements RouteScheduleSource {

    private static final org.slf4j.Logger logger
            = org.slf4j.LoggerFactory.getLogger(RouteScheduleViewModel.class);

    private final WifiRepository repository;
    private final MutableLiveData<MapState> routeState;
    private final MutableLiveData<CategoryListState> scheduleState;

    /**
     * Set only on a successful map load and never cleared, so after a later error it still holds
     * the previous map.
     */
    private WifiMap route;

    public RouteScheduleViewModel(Application application) {
        this(application, new WifiRepositoryImpl(application));
    }

    /**
     * True only while the current state reports progress; null means no load has started yet.
     */
    private boolean isScheduleLoaded() {
        CategoryListState state = scheduleState.getValue();
        return state != null && state.isProgress();
    }

    private boolean isRouteLoaded() {
        MapState state = routeState.getValue();
        return state != null && state.isProgress();
    }

    private void loadSchedule() {
        if (isScheduleLoaded()) return;
        // Marked loading before the request, so a second call made in the meantime returns early.
        scheduleState.setValue(CategoryListState.loading());

        repository.loadProviders(new ListCallback<WifiCategory>() {
            @Override
            public void onSuccess(List<WifiCategory> providers) {
                // setValue requires the main thread, so these callbacks must be delivered on it.
                scheduleState.setValue(
                        CategoryListState.success(providers));
            }

            @Override
            public void onError(String message) {
                scheduleState.setValue(
                        CategoryListState.error(message));
            }
        });
    }

    private void loadRoute() {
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
                route = map;

                routeState.setValue(
                        MapState.success(map));
            }
        });
    }

    @Override
    public void consumeRoute(
            Consumer<WifiMap> consumer
    ) {
        if (route != null) {
            // The consumer is called at once, and only when a map is present; before the first
            // success it is not called, and it is not kept for later.
            consumer.accept(route);
        }
    }

    @Override
    public LiveData<MapState> getRouteState() {
        // A null value means no load ever started, so the first read triggers one; later reads
        // just return the stream.
        if (routeState.getValue() == null) {
            loadRoute();
        }

        return routeState;
    }

    @Override
    public void refresh() {
        // Both loads start together; a stream that is already loading keeps its pending request
        // instead of starting another.
        loadSchedule();
        loadRoute();
    }

    @Override
    public LiveData<CategoryListState> getScheduleState() {
        if (scheduleState.getValue() == null) {
            loadSchedule();
        }

        return scheduleState;
    }

    public RouteScheduleViewModel(
            Application application,
            WifiRepository repository
    ) {
        super(application);
        this.repository = repository;
        routeState = new MutableLiveData<>();
        scheduleState = new MutableLiveData<>();
    }
}
