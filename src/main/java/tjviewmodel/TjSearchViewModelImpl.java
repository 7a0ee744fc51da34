/*
 * Runs stop and route searches for the search screen through one LiveData state. runSearch sets it
 * to loading on the calling thread, asks the repository for the route overview of the query, and
 * posts back either the answer or the error.
 */
package tjviewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;
import app.transport.repository.TransportRepository;
import app.transport.repository.TransportRepositoryImpl;
import transport.data2.SearchData;
import transport.data2.SearchState;

/**
 * Overlapping searches are not cancelled: the last answer to arrive is shown.
 */
public class TjSearchViewModelImpl extends AndroidViewModel implements TjSearchViewModel {

    private final TransportRepository repository;
    private final MutableLiveData<SearchState> state = new MutableLiveData<>();

    public TjSearchViewModelImpl(Application application) {
        this(application, new TransportRepositoryImpl(application));
    }

    public TjSearchViewModelImpl(Application application, TransportRepository repository) {
        super(application);
        this.repository = repository;
    }

    @Override
    public LiveData<SearchState> getState() {
        return state;
    }

    @Override
    public void runSearch(String query) {
        // Set before the request so the screen shows loading while it waits. It is not used as a
        // guard, so every query reaches the repository.
        state.setValue(SearchState.loading());
        repository.loadRouteOverview(query, new Callback<SearchData>() {
            @Override
            public void onSuccess(SearchData data) {
                // postValue can be called from any thread. If several values are posted before the
                // main thread runs, only the last one is delivered.
                state.postValue(SearchState.success(data));
            }

            @Override
            public void onError(String message) {
                state.postValue(SearchState.error(message));
            }
        });
    }
}
