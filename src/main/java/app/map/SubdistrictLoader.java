/*
 * Loads subdistrict GeoJSON through MapRepository and exposes the outcome through one
 * GeoJsonOutcome LiveData. Both load methods share that holder. Each first checks whether its
 * current value reports progress and skips the request if so. Otherwise it passes a loading
 * outcome to state.l and starts an asynchronous fetch. The callback passes either a success
 * outcome with the RawGeoJson or an error outcome with the message to the same holder, which
 * observers read through getState.
 */
package app.map;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.map.model.GeoJsonOutcome;

import mapdata.MapRepository;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

public class SubdistrictLoader {
    private final Application application;
    private final MapRepository repository;
    private final MutableLiveData<GeoJsonOutcome> state;

    public SubdistrictLoader(Application application, MapRepository repository) {
        this.application = application;
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }


    /**
     * Returns false while no value has been stored yet, so the first load always proceeds.
     */
    private boolean isLoading() {
        GeoJsonOutcome ret = state.getValue();
        return ret != null && ret.isProgress();
    }

    public LiveData<GeoJsonOutcome> getState() {
        return state;
    }

    /**
     * objectID and kodeDati2 are forwarded with the format fixed to "geojson". A call made during
     * progress is dropped, not queued.
     */
    public void loadSubdistrict(String objectID, String kodeDati2) {
        if(isLoading()) {
            return;
        }
        state.l(GeoJsonOutcome.ofLoading());
        repository.fetchSubdistrict(objectID, "geojson", kodeDati2, new MapRepository.GeoJsonCallback() {
            @Override
            public void onSuccess(RawGeoJson result) {
                state.l(GeoJsonOutcome.ofSuccess(result));
            }

            @Override
            public void onError(String message) {
                state.l(GeoJsonOutcome.ofError(message));
            }
        });
    }

    public void loadSubdistrictDefault() {
        if(isLoading()) {
            return;
        }
        state.l(GeoJsonOutcome.ofLoading());
        // No object ID is sent here, and an empty string stands where loadSubdistrict passes
        // kodeDati2.
        repository.fetchSubdistrictDefault("geojson", "", new MapRepository.GeoJsonCallback() {
            @Override
            public void onSuccess(RawGeoJson result) {
                state.l(GeoJsonOutcome.ofSuccess(result));
            }

            @Override
            public void onError(String message) {
                state.l(GeoJsonOutcome.ofError(message));
            }
        });
    }
}
