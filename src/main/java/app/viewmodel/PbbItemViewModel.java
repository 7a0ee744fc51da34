/*
 * Loads the PBB items listed for an object number and exposes them as one LiveData result. That
 * result moves from loading to success, not found or error. loadItems fetches only while no state
 * exists; fetchItems fetches again unless a request is already running.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.pbb.result.PbbItemsResult;
import app.tax.data.PbbItemsCallback;
import app.tax.data.PbbRepository;
import app.tax.data.PbbRepositoryImpl;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbItem;

import java.util.List;

public class PbbItemViewModel extends AndroidViewModel implements PbbItemStore {

    private final MutableLiveData<PbbItemsResult> state;
    private final PbbRepository repository;

    public PbbItemViewModel(Application application) {
        this(application, new PbbRepositoryImpl(application));
    }

    public PbbItemViewModel(Application application, PbbRepository repository) {
        super(application);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    private boolean isLoading() {
        PbbItemsResult result = state.getValue();
        return result != null && result.isLoading();
    }

    @Override
    public void fetchItems(String nop) {
        if (isLoading()) return;
        // Loading is set synchronously, so isLoading blocks a second request before the callback
        // returns.
        state.setValue(PbbItemsResult.loading());
        repository.getPbbItems(nop, new PbbItemsCallback() {
            @Override
            public void onError(String errorMessage) {
                state.postValue(PbbItemsResult.error(errorMessage));
            }

            @Override
            public void onEmpty() {
                // The repository's onEmpty case maps to a separate not-found state, kept apart
                // from success.
                state.postValue(PbbItemsResult.notFound());
            }

            @Override
            public void onSuccess(List<PbbItem> data) {
                state.postValue(PbbItemsResult.success(data));
            }
        });
    }

    @Override
    public void loadItems(String nop) {
        // Any earlier result, including an error, stops this from fetching again, and the result
        // for one nop stays even when a different nop is passed.
        if (state.getValue() == null) {
            fetchItems(nop);
        }
    }

    @Override
    public LiveData<PbbItemsResult> getState() {
        return state;
    }
}
