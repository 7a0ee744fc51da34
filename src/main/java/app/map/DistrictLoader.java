/*
 * Loads district GeoJSON and district statistics through MapRepository and publishes each through
 * its own LiveData. The district load is guarded: if the current GeoJsonResource reports progress
 * it returns early. Otherwise it passes a loading value to state.l, fetches, and maps the
 * callback's success or error onto the same holder. The statistics load has no guard, so
 * overlapping calls each start a fetch, and their callbacks reach statisticsState in whatever
 * order they complete. Because isLoading reads only the district state, a pending statistics load
 * does not block loadDistrict.
 */
package app.map;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.map.model.GeoJsonResource;
import app.map.model.ReportData;
import app.map.model.ReportResource;

import app.service.Callback;

import mapdata.MapRepository;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

public class DistrictLoader {
    private final Application application;
    private final MapRepository repository;
    private final MutableLiveData<GeoJsonResource> state;
    /**
     * Kept apart from the GeoJSON state, so statistics results and district results never
     * overwrite each other.
     */
    private final MutableLiveData<ReportResource> statisticsState;

    public DistrictLoader(Application application, MapRepository repository) {
        this.application = application;
        this.repository = repository;
        this.state = new MutableLiveData<>();
        this.statisticsState = new MutableLiveData<>();
    }

    private boolean isLoading() {
        GeoJsonResource ret = state.getValue();
        return ret != null && ret.isProgress();
    }

    public LiveData<GeoJsonResource> getState() {
        return state;
    }

    public LiveData<ReportResource> getStatisticsState() {
        return statisticsState;
    }

    public void loadDistrict(String id) {
        if(isLoading()) {
            return;
        }
        state.l(GeoJsonResource.ofLoading());
        repository.fetchDistrict(id, new Callback<RawGeoJson>() {
            @Override
            public void onSuccess(RawGeoJson result) {
                state.l(GeoJsonResource.ofSuccess(result));
            }

            @Override
            public void onError(String message) {
                state.l(GeoJsonResource.ofError(message));
            }
        });
    }

    /**
     * Unlike loadDistrict, this has no in-progress check, so every call starts a new repository
     * request.
     */
    public void loadDistrictStatistics(String id) {
        statisticsState.l(ReportResource.ofLoading());
        repository.fetchDistrictStatistics(id, new Callback<ReportData>() {
            @Override
            public void onSuccess(ReportData result) {
                statisticsState.l(ReportResource.ofSuccess(result));
            }

            @Override
            public void onError(String message) {
                statisticsState.l(ReportResource.ofError(message));
            }
        });
    }
}
