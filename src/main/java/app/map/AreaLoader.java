/*
 * Loads area boundary GeoJSON through MapRepository and exposes the outcome through a single
 * GeoJsonResult LiveData that callers observe instead of reading return values. Both load methods
 * share that one state holder. Each first checks whether its current value reports progress and
 * returns if it does. Otherwise it passes a loading result to state.l and starts an asynchronous
 * fetch. The fetch callback passes either a success result carrying the RawGeoJson or an error
 * result carrying the message to the same holder.
 */
package app.map;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.map.model.GeoJsonResult;

import mapdata.MapRepository;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

public class AreaLoader {
    private final Application application;
    private final MapRepository repository;
    private final MutableLiveData<GeoJsonResult> state;

    public AreaLoader(Application application, MapRepository repository) {
        this.application = application;
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }


    /**
     * Returns false while no value has been stored, so the first load call after construction
     * always goes ahead.
     */
    private boolean isLoading() {
        GeoJsonResult ret = state.getValue();
        return ret != null && ret.isProgress();
    }

    public LiveData<GeoJsonResult> getState() {
        return state;
    }

    /**
     * objectID and kodeDati2 go to fetchArea unchanged, with the format fixed to "geojson". A call
     * made while the current state reports progress is dropped, not queued.
     */
    public void loadAreaGeoJson(String objectID, String kodeDati2) {
        if(isLoading()) {
            return;
        }
        state.l(GeoJsonResult.ofLoading());
        repository.fetchArea(objectID, "geojson", kodeDati2, new MapRepository.GeoJsonCallback() {
            @Override
            public void onSuccess(RawGeoJson result) {
                state.l(GeoJsonResult.ofSuccess(result));
            }

            @Override
            public void onError(String message) {
                state.l(GeoJsonResult.ofError(message));
            }
        });
    }

    public void loadAreaDefault() {
        if(isLoading()) {
            return;
        }
        state.l(GeoJsonResult.ofLoading());
        // No object ID is sent here, and an empty string takes the place of the region code that
        // loadAreaGeoJson passes.
        repository.fetchAreaDefault("geojson", "", new MapRepository.GeoJsonCallback() {
            @Override
            public void onSuccess(RawGeoJson result) {
                state.l(GeoJsonResult.ofSuccess(result));
            }

            @Override
            public void onError(String message) {
                state.l(GeoJsonResult.ofError(message));
            }
        });
    }
}
