/*
 * Runs a transit search through a data source and publishes its loading, success or error state as
 * LiveData. The UI calls load with a query and observes getState; the repository reports back
 * through a callback whose result is posted into that state.
 */
package app.route;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.Callback;

import app.transit.menu.SearchState;
import app.transit.menu.TransitSearchResult;

import transport.data.TransportDataSource;
import transport.data.TransportDataSourceImpl;

public class RouteViewModelImpl extends AndroidViewModel implements RouteViewModel {

    private final TransportDataSource repository;
    private final MutableLiveData<SearchState> state;

    /**
     * Default path builds the real data source; the second constructor lets another data source be
     * supplied.
     */
    public RouteViewModelImpl(Application application) {
        this(application, new TransportDataSourceImpl(application));
    }

    public RouteViewModelImpl(Application application, TransportDataSource repository) {
        super(application);
        this.repository = repository;
        state = new MutableLiveData<>();
    }

    @Override
    public void load(String query) {
        // Drops a new query while a search is already in progress, so only one request is
        // outstanding at a time.
        SearchState current = state.getValue();
        if (current != null && current.isProgress()) {
            return;
        }
        // setValue publishes loading at once on the calling thread, which LiveData requires to be
        // the main thread.
        state.setValue(SearchState.loading());
        repository.loadTransportData(query, new Callback<TransitSearchResult>() {
            @Override
            public void onSuccess(TransitSearchResult data) {
                // postValue is used because the callback may arrive on a background thread, and it
                // hands the update to the main thread.
                state.postValue(SearchState.success(data));
            }

            @Override
            public void onError(String message) {
                state.postValue(SearchState.error(message));
            }
        });
    }

    @Override
    public LiveData<SearchState> getState() {
        return state;
    }
}
