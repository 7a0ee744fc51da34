/*
 * Loads verification data through VerifyIdDataSource into a single GetVerifikasiViewState
 * LiveData. Both request methods share that holder and its guard. If the current value reports
 * progress, the call is logged and dropped. Otherwise a loading state is set and the repository is
 * called with a listener that replaces it with success, error or, for the status lookup,
 * id-not-found. Because the guard reads the shared state, requestVerificationId is dropped while
 * fetchVerificationId is pending, and the reverse.
 */
package app.verifyid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;

import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiId;
import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiViewState;

import verifyid.VerifikasiIdListener;
import verifyid.VerifyIdDataSource;
import verifyid.VerifyIdRepository;

public class VerifikasiViewModel extends AndroidViewModel implements VerifikasiSource {
    private final static Logger LOG = LoggerFactory.getLogger(GetVerifikasiViewState.class);
    private final VerifyIdDataSource repository;
    private final MutableLiveData<GetVerifikasiViewState> state;

    public VerifikasiViewModel(Application application) {
        this(application, new VerifyIdRepository(application));
    }

    public VerifikasiViewModel(Application application, VerifyIdDataSource repository) {
        super(application);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    /**
     * Returns false before any request, so the first call always proceeds.
     */
    private boolean isRunning() {
        GetVerifikasiViewState ret = state.getValue();
        return ret != null && ret.isProgress();
    }

    @Override
    public void requestVerificationId(String id) {
        if(isRunning()) {
            LOG.debug("Still running");
            return;
        }
        // setValue stores the loading state synchronously, so the guard sees it at once; the
        // caller must be on the main thread.
        this.state.setValue(GetVerifikasiViewState.loading());
        repository.fetchVerifikasi(id, new Callback<GetVerifikasiId>() {
            @Override
            public void onError(String message) {
                // onError uses postValue, which works from any thread, while onSuccess uses
                // setValue, which requires the listener to be invoked on the main thread.
                state.postValue(GetVerifikasiViewState.withErrorMessage(message));
            }

            @Override
            public void onSuccess(GetVerifikasiId result) {
                state.setValue(GetVerifikasiViewState.success(result));
            }
        });
    }

    @Override
    public LiveData<GetVerifikasiViewState> getState() {
        return state;
    }

    @Override
    public void fetchVerificationId() {
        if(isRunning()) {
            LOG.debug("Still running");
            return;
        }
        this.state.setValue(GetVerifikasiViewState.loading());
        repository.fetchVerifikasiStatus(new VerifikasiIdListener() {

            @Override
            public void onBadRequest(String message) {
                // A bad-request response becomes an id-not-found state carrying the server
                // message, distinct from the generic error below. It also uses setValue, so it
                // needs the main thread.
                state.setValue(GetVerifikasiViewState.withIdNotFound(message));
            }

            @Override
            public void onSuccess(GetVerifikasiId result) {
                state.setValue(GetVerifikasiViewState.success(result));
            }

            @Override
            public void onError(String message) {
                state.postValue(GetVerifikasiViewState.withErrorMessage(message));
            }
        });
    }
}
