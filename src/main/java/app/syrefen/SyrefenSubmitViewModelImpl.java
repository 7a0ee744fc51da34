/*
 * Submits DlSpptData through a SyrefenSource and mirrors the outcome in one LiveData: progress
 * while the request runs, then an error message or the returned DownloadLink. Unlike the other
 * view models here, submit can be repeated once the previous request has finished, because only
 * the progress state blocks it.
 */
package app.syrefen;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.syrefen.download.DownloadLink;
import app.tax.SyrefenDownloadCallback;
import app.tax.SyrefenRepository;
import app.tax.SyrefenSource;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.DlSpptData;
import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.SyrefenSubmitViewState;

public class SyrefenSubmitViewModelImpl extends AndroidViewModel implements SyrefenSubmitViewModel {

    private SyrefenSource repository;
    private MutableLiveData<SyrefenSubmitViewState> state;

    public SyrefenSubmitViewModelImpl(Application application) {
        this(application, new SyrefenRepository(application));
    }

    public SyrefenSubmitViewModelImpl(Application application, SyrefenSource repository) {
        super(application);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    private boolean isLoading() {
        SyrefenSubmitViewState viewState = state.getValue();
        return viewState != null && viewState.isProgress();
    }

    @Override
    public void submit(DlSpptData spptData) {
        // A call while progress is set is dropped rather than queued, with no callback or state
        // change.
        if (isLoading()) {
            return;
        }
        // Progress is set before the request is sent, so a call arriving during it sees isLoading
        // true; setValue means this must run on the main thread.
        state.setValue(SyrefenSubmitViewState.ofProgress());
        repository.downloadSyrefen(spptData, new SyrefenDownloadCallback() {
            @Override
            public void onError(String msg) {
                state.setValue(SyrefenSubmitViewState.ofError(msg));
            }

            @Override
            public void onSuccess(DownloadLink data) {
                state.setValue(SyrefenSubmitViewState.ofData(data));
            }
        });
    }

    @Override
    public LiveData<SyrefenSubmitViewState> getState() {
        return state;
    }



}
