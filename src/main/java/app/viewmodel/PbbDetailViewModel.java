/*
 * Loads a single PBB detail for an object number and year and publishes loading, success or error
 * on one LiveData. load fetches only while no state exists, so it runs once per ViewModel.
 * fetchDetail forces a new request unless one is already running.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.pbb.result.PbbDetailResult;
import app.service.Callback;
import app.tax.data.PbbRepository;
import app.tax.data.PbbRepositoryImpl;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

public class PbbDetailViewModel extends AndroidViewModel implements PbbDetailStore {

    private final MutableLiveData<PbbDetailResult> state;
    private final PbbRepository repository;

    private PbbDetail detail;

    public PbbDetailViewModel(Application application) {
        this(application, new PbbRepositoryImpl(application));
    }

    public PbbDetailViewModel(Application application, PbbRepository repository) {
        super(application);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    private boolean isLoading() {
        PbbDetailResult result = state.getValue();
        // A null state counts as not loading, so the first fetch always proceeds.
        return result != null && result.isLoading();
    }

    @Override
    public LiveData<PbbDetailResult> getState() {
        return state;
    }

    public void fetchDetail(String nop, String year) {
        if (isLoading()) return;
        // Set synchronously on the calling thread, which must be the main thread, so a call right
        // after this one sees the loading state.
        state.setValue(PbbDetailResult.loading());
        repository.getPbbDetail(nop, year, new Callback<PbbDetail>() {
            @Override
            public void onError(String errorMessage) {
                state.postValue(PbbDetailResult.error(errorMessage));
            }

            @Override
            public void onSuccess(PbbDetail data) {
                detail = data;
                state.postValue(PbbDetailResult.success(data));
            }
        });
    }

    @Override
    public void load(String nop, String year) {
        // An earlier error also counts as state, so retrying after a failure needs fetchDetail.
        if (state.getValue() == null) {
            fetchDetail(nop, year);
        }
    }
}
