/*
 * Serves the stop detail screen and the route estimation screen from one view model with two
 * independent LiveData states: loadBusStop feeds busStopState and loadRoute feeds state. Each load
 * checks only its own state, sets it to loading on the calling thread, then hands the repository a
 * callback whose answer is posted back as success or error. The two loads share nothing but the
 * repository, so one can run while the other is in progress.
 */
package tjviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.transport.tj.model.TjBusStop;
import id.go.evrazo.smartcity.transport.tj.model.TjBusStopRoute;

import app.service.Callback;
import app.transport.repository.TransportRepository;
import app.transport.repository.TransportRepositoryImpl;
import transport.data2.EstimationInfo;
import transport.data2.EstimationState;
import transport.data2.TjStopDetail;
import transport.data2.TjStopDetailState;

/**
 * Every load asks the repository again; a load started while one is running is dropped.
 */
public class TjDetailViewModelImpl extends AndroidViewModel implements TjDetailViewModel {

    private final TransportRepository repository;
    private final MutableLiveData<TjStopDetailState> busStopState = new MutableLiveData<>();
    private final MutableLiveData<EstimationState> state = new MutableLiveData<>();

    /**
     * Builds its own repository from the application; the second constructor lets a caller supply
     * one instead.
     */
    public TjDetailViewModelImpl(Application application) {
        this(application, new TransportRepositoryImpl(application));
    }

    public TjDetailViewModelImpl(Application application, TransportRepository repository) {
        super(application);
        this.repository = repository;
    }

    @Override
    public LiveData<TjStopDetailState> getBusStopState() {
        return busStopState;
    }

    @Override
    public void loadBusStop(TjBusStop busStop) {
        // The setValue below makes loading visible at once, so a call made right after the first
        // one already sees progress here and returns. Until an answer reaches the state, any other
        // stop passed in is ignored.
        TjStopDetailState current = busStopState.getValue();
        if (current != null && current.isProgress()) {
            return;
        }
        busStopState.setValue(TjStopDetailState.loading());
        repository.loadStopDetail(busStop, new Callback<TjStopDetail>() {
            @Override
            public void onSuccess(TjStopDetail data) {
                // Uses postValue because the repository's thread is not known; LiveData delivers
                // the value on the main thread, which also clears the progress guard.
                busStopState.postValue(TjStopDetailState.success(data));
            }

            @Override
            public void onError(String message) {
                busStopState.postValue(TjStopDetailState.error(message));
            }
        });
    }

    @Override
    public LiveData<EstimationState> getState() {
        return state;
    }

    @Override
    public void loadRoute(TjBusStopRoute route) {
        // This is the same guard as in loadBusStop but on the estimation state, so a stop load in
        // progress does not block a route load.
        EstimationState current = state.getValue();
        if (current != null && current.isProgress()) {
            return;
        }
        state.setValue(EstimationState.loading());
        repository.loadStopSchedule(route, new Callback<EstimationInfo>() {
            @Override
            public void onSuccess(EstimationInfo data) {
                state.postValue(EstimationState.success(data));
            }

            @Override
            public void onError(String message) {
                state.postValue(EstimationState.error(message));
            }
        });
    }
}
