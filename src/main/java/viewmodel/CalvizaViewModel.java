package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.ListCallback;
import calviza.result.CalvizaListState;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
import id.go.evrazo.smartcity.jaki.calviza.common.model.FamilyInfo;
import repository.CalvizaRepository;
import repository.CalvizaRepositoryImpl;

import java.util.List;

/**
 * ViewModel for loading and managing the state of Calviza list data.
 *
 * Responsibilities:
 * - Fetch Calviza list data from the repository
 * - Expose current loading state (loading, success, error) via LiveData
 *
 * This ViewModel delegates data retrieval to a repository and prevents
 * duplicate requests while a load is in progress.
 */
public class CalvizaViewModel extends AndroidViewModel implements CalvizaViewModelContract {

    /**
     * Comes from the caller or from the single-argument constructor. It is never replaced after
     * construction.
     */
    private final CalvizaRepository repository;
    private final MutableLiveData<CalvizaListState> state;

    /**
     * Constructor where the repository is passed in.
     *
     * @param application Android application context
     * @param repository  data source abstraction
     */
    public CalvizaViewModel(Application application, CalvizaRepository repository) {
        super(application);
        this.repository = repository;
        // Starts with no value, so observers of getState() receive nothing until the first
        // loadCalviza call.
        this.state = new MutableLiveData<>();
    }

    /**
     * Returns the current state of Calviza loading process.
     */
    @Override
    public LiveData<CalvizaListState> getState() {
        return state;
    }

    /**
     * Triggers loading of Calviza list data for a given family.
     *
     * The flow is:
     * 1. Prevent duplicate requests if already loading
     * 2. Emit loading state
     * 3. Fetch data from repository
     * 4. Emit success or error state based on result
     *
     * @param family the family info used to fetch data
     */
    @Override
    public void loadCalviza(FamilyInfo family) {
        // A null value means no load has started yet, so the call goes ahead. Only a state
        // reporting isProgress() stops a second request, and a success or error state allows a
        // reload.
        CalvizaListState current = state.getValue();

        if (current != null && current.isProgress()) {
            return;
        }

        // The loading state comes before the fetch. The duplicate check above depends on this
        // being the current value while the request runs.
        state.setValue(CalvizaListState.loading());

        // The family is passed through unchecked. Either callback replaces the loading state with
        // the outcome, which also lifts the in-progress guard.
        repository.fetchCalviza(family,
                new ListCallback<CalvizaItem>() {
                    @Override
                    public void onSuccess(List<CalvizaItem> data) {
                        state.postValue(CalvizaListState.success(data));
                    }

                    @Override
                    public void onError(String message) {
                        state.postValue(CalvizaListState.error(message));
                    }
                });
    }

    /**
     * Constructor that creates the default repository.
     */
    public CalvizaViewModel(Application application) {
        // Default wiring for the framework's ViewModel factory, which builds AndroidViewModel
        // subclasses through their Application-only constructor.
        this(application, new CalvizaRepositoryImpl(application));
    }
}
