/*
 * Loads the points of a category within a radius around a location through the repository, and
 * publishes loading, success or error as PlaceMapState. getPointListState and getMapState return
 * the same LiveData, so one fetch updates the list and the map together. The locate-visibility
 * flag starts false and changes only through setLoading.
 */
package app.ixvevan;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.service.Callback;
import app.ui.model.PlaceMapData;
import app.ui.model.PlaceMapState;

import id.go.evrazo.smartcity.jaki.common.model.Location;
import id.go.evrazo.smartcity.jaki.ixvevan.model.CategoryItem;
import id.go.evrazo.smartcity.jaki.ixvevan.model.Point;

import peta.PetaRepository;
import peta.PetaRepositoryImpl;

/**
 * Loads the points of a category around a location. The list and the map read the same state;
 * the locate button is shown once the map has been moved.
 */
public class PointListViewModel extends AndroidViewModel implements PointListContract {
    private static final Logger LOG = LoggerFactory.getLogger(PointListViewModel.class);

    private final PetaRepository repository;
    private final MutableLiveData<PlaceMapState> pointListState = new MutableLiveData<>();
    /**
     * Starts as false, so the locate button is hidden until setLoading is called.
     */
    private final MutableLiveData<Boolean> locateVisible = new MutableLiveData<>(false);
    private final MutableLiveData<Point> selectedPoint = new MutableLiveData<>();

    public PointListViewModel(Application application) {
        this(application, new PetaRepositoryImpl(application));
    }

    public PointListViewModel(Application application, PetaRepository repository) {
        super(application);
        this.repository = repository;
    }

    @Override
    public LiveData<PlaceMapState> getPointListState() {
        return pointListState;
    }

    @Override
    public LiveData<PlaceMapState> getMapState() {
        return pointListState;
    }

    @Override
    public LiveData<Boolean> getLocateVisible() {
        return locateVisible;
    }

    @Override
    public LiveData<Point> getSelectedPoint() {
        return selectedPoint;
    }

    /**
     * Without a category or a location there is nothing to ask for, so the state stays as it is.
     */
    @Override
    public void refreshPoints(CategoryItem category, Location location, int radius) {
        if (category == null || location == null) {
            LOG.debug("No category or location, points not loaded");
            return;
        }
        // Reached only when both a category and a location are given. A failed fetch replaces the
        // earlier points with the error state. When requests overlap, whichever callback arrives
        // last sets the state.
        pointListState.setValue(PlaceMapState.loading());
        repository.fetchPoints(category, location, radius, new Callback<PlaceMapData>() {
            @Override
            public void onSuccess(PlaceMapData value) {
                pointListState.setValue(PlaceMapState.success(value));
            }

            @Override
            public void onError(String message) {
                pointListState.setValue(PlaceMapState.error(message));
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        locateVisible.setValue(loading);
    }
}
