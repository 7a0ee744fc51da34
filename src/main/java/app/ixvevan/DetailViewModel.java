/*
 * Fetches one point's detail through the repository and publishes loading, success or error as
 * DetailUiState LiveData. The last loaded detail is also kept in a field. Consumers registered
 * through whenDetailReady are served from that field at once, or queued until the next successful
 * fetch, which empties the queue. A failed fetch leaves the queue as it is, so a later successful
 * requestDetail still serves those consumers.
 */
package app.ixvevan;

import android.app.Application;

import androidx.core.util.Consumer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.service.Callback;
import app.ui.model.DetailUiState;
import app.ui.model.PlaceDetail;

import peta.PetaRepository;
import peta.PetaRepositoryImpl;

/**
 * Fetches the detail of one point. Consumers waiting for the detail get it as soon as one has
 * loaded.
 */
public class DetailViewModel extends AndroidViewModel implements DetailContract {

    private final PetaRepository repository;
    private final MutableLiveData<DetailUiState> state = new MutableLiveData<>();
    /**
     * Consumers registered before any detail had loaded; emptied on each success.
     */
    private final List<Consumer<PlaceDetail>> waiting = new ArrayList<>();
    /**
     * Null until the first success, then the latest loaded detail; a new requestDetail does not
     * clear it while loading.
     */
    private PlaceDetail detail;

    public DetailViewModel(Application application) {
        this(application, new PetaRepositoryImpl(application));
    }

    public DetailViewModel(Application application, PetaRepository repository) {
        super(application);
        this.repository = repository;
    }

    @Override
    public LiveData<DetailUiState> getState() {
        return state;
    }

    @Override
    public void requestDetail(String pointId) {
        state.setValue(DetailUiState.loading());
        repository.fetchPlaceDetail(pointId, new Callback<PlaceDetail>() {
            @Override
            public void onSuccess(PlaceDetail value) {
                detail = value;
                state.setValue(DetailUiState.success(value));
                // The queue is copied and cleared before any consumer runs, so each queued
                // consumer is called once per success; a consumer that registers during the loop
                // finds detail already set and is served at once.
                List<Consumer<PlaceDetail>> ready = new ArrayList<>(waiting);
                waiting.clear();
                for (Consumer<PlaceDetail> consumer : ready) {
                    consumer.accept(value);
                }
            }

            @Override
            public void onError(String message) {
                state.setValue(DetailUiState.error(message));
            }
        });
    }

    @Override
    public void whenDetailReady(Consumer<PlaceDetail> consumer) {
        // While a newer request is still loading, this hands out the detail of the previous one.
        if (detail != null) {
            consumer.accept(detail);
        } else {
            waiting.add(consumer);
        }
    }
}
