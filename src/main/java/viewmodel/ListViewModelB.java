/*
 * Same flow as ListViewModel, but the data comes from ListRepository.fetchItemsB. The first
 * getState call that finds no value starts loadItems, which emits loading and then success or
 * error from the callback, all on the one LiveData of CalvizaListResult that observers watch.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.service.ListCallback;
import calviza.result.CalvizaListResult;
import id.go.evrazo.smartcity.jaki.calviza.common.model.CalvizaItem;
import repository.BaseRepository;
import repository.ListRepository;

import java.util.List;

public class ListViewModelB extends AndroidViewModel implements ListViewModelContract {

    private final ListRepository repository;
    private final MutableLiveData<CalvizaListResult> state;

    public ListViewModelB(Application application,
                          ListRepository repository) {
        super(application);
        this.repository = repository;
        this.state = new MutableLiveData<>();
    }

    @Override
    public LiveData<CalvizaListResult> getState() {
        // A null value means no load has started yet. Because loadItems sets loading immediately,
        // repeated getState calls do not fetch again.
        if (state.getValue() == null) {
            loadItems();
        }

        return state;
    }

    @Override
    public void loadItems() {
        // Unlike CalvizaViewModel, there is no in-progress check here, so every call issues another
        // fetchItemsB request.
        state.setValue(CalvizaListResult.loading());

        // Results arrive through postValue, so the callback may run on any thread, while the
        // loading setValue above needs the main thread.
        repository.fetchItemsB(
                new ListCallback<CalvizaItem>() {
                    @Override
                    public void onSuccess(List<CalvizaItem> data) {
                        state.postValue(CalvizaListResult.success(data));
                    }

                    @Override
                    public void onError(String message) {
                        state.postValue(CalvizaListResult.error(message));
                    }
                });
    }

    public ListViewModelB(Application application) {
        // Without an explicit repository, a new BaseRepository serves as the ListRepository for
        // fetchItemsB.
        this(application, new BaseRepository(application));
    }
}
