/*
 * Holds the state of search results in one LiveData. loadInfo sets loading and passes the query to
 * the repository's search. It then posts success with the SearchParams data, or error with the
 * message.
 */
package app.viewmodel.transport;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import quaratra.SearchParams;
import quaratra.SearchState;
import microtransdata.QuaraTraRepository;
import microtransdata.QuaraTraRepositoryImpl;
import app.service.Callback;

/**
 * Loads search results.
 */
public class InfoViewModel extends AndroidViewModel implements InfoContract {

    private final QuaraTraRepository repository;

    private final MutableLiveData<SearchState> infoState;

    public InfoViewModel(Application application) {
        this(application, new QuaraTraRepositoryImpl(application));
    }

    /**
     * Accepts any repository. The one-argument form creates QuaraTraRepositoryImpl from the
     * application.
     */
    public InfoViewModel(Application application, QuaraTraRepository repository) {
        super(application);
        this.repository = repository;
        this.infoState = new MutableLiveData<>();
    }

    @Override
    public void loadInfo(String search) {
        SearchState current = infoState.getValue();
        // A query sent while another is in progress is ignored. Searching "a" and then "ab" during
        // the first search leaves the results for "a".
        if (current != null && current.isProgress()) {
            return;
        }

        infoState.setValue(SearchState.loading());
        repository.search(search, new Callback<SearchParams>() {
            @Override
            public void onSuccess(SearchParams data) {
                // postValue accepts calls from any thread and delivers on the main thread, so the
                // callback's thread does not matter here.
                infoState.postValue(SearchState.success(data));
            }

            @Override
            public void onError(String message) {
                infoState.postValue(SearchState.error(message));
            }
        });
    }

    @Override
    public LiveData<SearchState> getInfoState() {
        return infoState;
    }

}
