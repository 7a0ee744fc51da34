/*
 * Supplies vaccine status to the UI as LiveData, fetching through an
 * app.vaccine.VaccineStatusSource and keeping the last successful status in memory. loadStatus
 * reuses that cached status when there is one, while refreshStatus always asks the source again;
 * both go through fetchStatus, which skips the call while a fetch is already running.
 */
package vaccinestatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.vaccine.VaccineCallback;
import app.vaccine.VaccineViewModel;

import account.viewmodel.BaseViewModel;

import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineStatus;
import id.go.evrazo.smartcity.jaki.checkvaccine.model.VaccineStatusViewState;

public class VaccineStatusViewModel extends BaseViewModel implements VaccineStatusSource {
    private static final Logger LOG = LoggerFactory.getLogger(VaccineStatusViewModel.class);

    private final app.vaccine.VaccineStatusSource repository2;
    private final MutableLiveData<VaccineStatusViewState> state;
    private VaccineStatus status;

    public VaccineStatusViewModel(Application application) {
        // The default wiring uses a VaccineViewModel as the source; the second constructor accepts
        // any other source.
        this(application, new VaccineViewModel(application));
    }

    public VaccineStatusViewModel(Application application, app.vaccine.VaccineStatusSource repository2) {
        super(application);
        this.repository2 = repository2;
        this.state = new MutableLiveData<>();
    }

    /**
     * Returns early while the state is PROGRESS, so overlapping loads make a single request.
     * setValue publishes progress at once and must run on the main thread; the callbacks use
     * postValue because they may arrive on another thread.
     */
    private void fetchStatus() {
        VaccineStatusViewState viewState = state.getValue();
        if(viewState != null && viewState.getState() == VaccineStatusViewState.State.PROGRESS) return;
        state.setValue(VaccineStatusViewState.progress());

        repository2.fetchStatus(new VaccineCallback() {
            @Override
            public void onResult(VaccineStatus status) {
                // Only a success updates the cache; invalid or error results leave any earlier
                // status in place.
                VaccineStatusViewModel.this.status = status;
                state.postValue(VaccineStatusViewState.success(status));
            }

            @Override
            public void onInvalid(String description) {
                state.postValue(VaccineStatusViewState.dataNotFound(description));
            }

            @Override
            public void onError(String error) {
                state.postValue(VaccineStatusViewState.error(error));
            }
        });


    }

    @Override
    public LiveData<VaccineStatusViewState> getState() {
        return state;
    }

    @Override
    public void loadStatus() {
        // Posts the cached status instead of fetching again.
        if(status != null) {
            state.postValue(VaccineStatusViewState.success(status));
        }
        else {
            fetchStatus();
        }
    }

    @Override
    public void refreshStatus() {
        fetchStatus();
    }
}
