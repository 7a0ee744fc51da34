/*
 * Loads village GeoJSON through MapRepository and exposes the outcome through one GeoJsonPayload
 * LiveData. Both load methods share that holder. Each first checks whether its current value
 * reports progress and skips the request if so. Otherwise it passes a loading payload to state.l
 * and starts an asynchronous fetch. The callback passes either a success payload carrying the
 * RawGeoJson or an error payload carrying the message to the same holder, which observers read
 * through getState.
 */
package app.map;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.map.model.GeoJsonPayload;

import mapdata.MapRepository;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

public class VillageLoader {
    private final Application application;
    private final MapRepository repository;
    private final MutableLiveData<GeoJsonPayload> state;

    public VillageLoader(Application application, MapRepository repository) {
        this.application = application;
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    /**
     * Returns false while no value has been stored, so the first load always goes ahead.
     */
    private boolean isLoading() {
        GeoJsonPayload ret = state.getValue();
        return ret != null && ret.isProgress();
    }

    public LiveData<GeoJsonPayload> getState() {
        return state;
    }

    /**
     * objectID and kodeDati2 are forwarded with the format fixed to "geojson". A repeat call
     * during progress returns without fetching.
     */
    public void loadVillage(String objectID, String kodeDati2) {
        if(isLoading()) {
            return;
        }
        state.l(GeoJsonPayload.ofLoading());
        repository.fetchVillage(objectID, "geojson", kodeDati2, new MapRepository.GeoJsonCallback() {
            @Override
            public void onSuccess(RawGeoJson result) {
                state.l(GeoJsonPayload.ofSuccess(result));
            }

            @Override
            public void onError(String message) {
                state.l(GeoJsonPayload.ofError(message));
            }
        });
    }

    public void loadVillageDefault() {
        if(isLoading()) {
            return;
        }
        state.l(GeoJsonPayload.ofLoading());
        // Sends no object ID, and an empty string takes the place of the region code.
        repository.fetchVillageDefault("geojson", "", new MapRepository.GeoJsonCallback() {
            @Override
            public void onSuccess(RawGeoJson result) {
                state.l(GeoJsonPayload.ofSuccess(result));
            }

            @Override
            public void onError(String message) {
                state.l(GeoJsonPayload.ofError(message));
            }
        });
    }
}
