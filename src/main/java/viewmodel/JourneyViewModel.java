/*
 * Holds one screen's route-detail state and fills it from the repository. loadRoute sets a loading
 * state and asks the repository for the detail. The callback then replaces that state with success
 * or error. The state LiveData is the only shared value, and it decides whether a new load starts.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import id.go.evrazo.smartcity.transport.tj.model.TjRoute;

import app.service.Callback;
import app.transport.repository.TransportRepository;
import app.transport.repository.TransportRepositoryImpl;
import transport.data2.BrtDetail;
import transport.data2.BrtDetailState;

/**
 * Loads a route's journey; a load started while one is running is dropped.
 */
public class JourneyViewModel extends AndroidViewModel implements RouteViewModel {

    private final TransportRepository repository;
    private final MutableLiveData<BrtDetailState> state = new MutableLiveData<>();

    public JourneyViewModel(Application application) {
        this(application, new TransportRepositoryImpl(application));
    }

    /**
     * Lets a caller supply the repository; the one-argument constructor builds a
     * TransportRepositoryImpl from the application.
     */
    public JourneyViewModel(Application application, TransportRepository repository) {
        super(application);
        this.repository = repository;
    }

    @Override
    public LiveData<BrtDetailState> getState() {
        return state;
    }

    @Override
    public void loadRoute(TjRoute route) {
        BrtDetailState current = state.getValue();
        if (current != null && current.isProgress()) {
            return;
        }
        // setValue needs the main thread, while the callbacks use postValue so they may run on any
        // thread. Until the posted value is delivered, getValue still reports loading, so calls
        // made in that gap are dropped too.
        state.setValue(BrtDetailState.loading());
        repository.loadRouteDetail(route, new Callback<BrtDetail>() {
            @Override
            public void onSuccess(BrtDetail data) {
                state.postValue(BrtDetailState.success(data));
            }

            @Override
            public void onError(String message) {
                state.postValue(BrtDetailState.error(message));
            }
        });
    }
}
